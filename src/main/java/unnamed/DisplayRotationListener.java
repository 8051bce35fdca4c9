/*
 * Turns raw sensor degrees into rotation codes 0 to 3 and notifies the owner's listeners only when
 * the code changes. Readings near 90 degrees map to 3 and readings near 270 map to 1.
 * owner.lastRotation is both the state it compares against and the value it updates.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.List;

public final class DisplayRotationListener extends OrientationEventListener {
    public final RotationProvider owner;

    public DisplayRotationListener(RotationProvider owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
                // Starting from the last code means a reading that falls in none of the bands
                // below leaves the rotation unchanged.
                int newRotation = owner.lastRotation;
                // -1 means no rotation has been chosen yet. The first reading uses contiguous
                // 90-degree bands, so every value gets a code, e.g. 100 gives 3 and 330 gives 0.
                // Later readings use bands with 10-degree gaps between them, e.g. with last code 0
                // a reading of 45 matches nothing and no callback fires.
                if (owner.lastRotation == -1) {
                    // 首次使用宽松范围快速初始化
                    if (orientation >= 0 && orientation < 45) newRotation = 0;
                    else if (orientation >= 45 && orientation < 135) newRotation = 3;
                    else if (orientation >= 135 && orientation < 225) newRotation = 2;
                    else if (orientation >= 225 && orientation < 315) newRotation = 1;
                    else newRotation = 0;
                } else {
                    // 使用滞回区间
                    // 竖屏
                    if (orientation >= 0 && orientation < 40 || orientation >= 320 && orientation < 360) newRotation = 0;
                    // 横屏
                    else if (orientation >= 50 && orientation < 130) newRotation = 3;
                    // 倒置
                    else if (orientation >= 140 && orientation < 220) newRotation = 2;
                    // 反向横屏
                    else if (orientation >= 230 && orientation < 310) newRotation = 1;
                }

                // lastRotation is written before the callbacks run, so a listener that reads it
                // sees the new code.
                if (owner.lastRotation != newRotation) {
                    owner.lastRotation = newRotation;
                    List<OrientationCallback> list;
                    // The listener values are gathered while holding owner.lock, and the callbacks
                    // then run after the lock is released.
                    synchronized (owner.lock) {
                        list = CollectionUtils.toList(owner.listeners.values());
                    }
                    for (OrientationCallback callback : list) {
                        callback.onRotationChanged(newRotation);
                    }
                }
    }
}
