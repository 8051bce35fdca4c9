/*
 * Snapshots a pointer event at construction time. Classification, meta state and button state are
 * copied from the current MotionEvent reached through the CaptureListener, and gestureType is
 * derived from the event's masked action. Without an event those three fields are 0 and
 * gestureType is decided from the pointer list instead. Only gestureType can change after
 * construction.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.Collection;
import java.util.List;

public final class TouchState {
    public final List pointers;
    public final CaptureListener eventHolder;
    public int gestureType;
    public final int metaState;
    public final int buttonState;
    public final int classification;

    public TouchState(List traits, CaptureListener miscContentScope) {
        this.pointers = traits;
        this.eventHolder = miscContentScope;
        int sdkInt = Build.VERSION.SDK_INT;
        // getClassification exists only from API 29, so older devices record 0 without calling it.
        MotionEvent classifiedEvent = sdkInt >= 29 ? getCurrentEvent() : null;
        this.classification = classifiedEvent != null ? classifiedEvent.getClassification() : 0;
        MotionEvent currentEvent = getCurrentEvent();
        this.metaState = currentEvent != null ? currentEvent.getMetaState() : 0;
        MotionEvent currentEvent2 = getCurrentEvent();
        this.buttonState = currentEvent2 != null ? currentEvent2.getButtonState() : 0;
        MotionEvent event = getCurrentEvent();
        int gestureType = 0;
        if (event != null) {
            // Classification 3 is a two-finger swipe and 5 a pinch (API 34+)
            boolean isTwoFingerSwipe = sdkInt >= 34 && event.getClassification() == 3;
            boolean isPinch = sdkInt >= 34 && event.getClassification() == 5;
            int actionMasked = event.getActionMasked();
            // Masked actions follow the MotionEvent constants: 0 down, 1 up, 2 move, 5 pointer
            // down, 6 pointer up, 7 hover move, 8 scroll, 9 hover enter, 10 hover exit. Any other
            // action, such as cancel, leaves 0. Example: a move classified as pinch gives 8 on API
            // 34 but 3 on API 33.
            switch (actionMasked) {
                case 0:
                    gestureType = isTwoFingerSwipe ? 10 : 1;
                    break;
                case 1:
                    gestureType = isTwoFingerSwipe ? 12 : 2;
                    break;
                case 2:
                case 7:
                    gestureType = isTwoFingerSwipe ? 11 : isPinch ? 8 : 3;
                    break;
                case 5:
                    gestureType = isTwoFingerSwipe ? 10 : isPinch ? 7 : 1;
                    break;
                case 6:
                    gestureType = isTwoFingerSwipe ? 12 : isPinch ? 9 : 2;
                    break;
                case 8:
                    gestureType = 6;
                    break;
                case 9:
                    gestureType = 4;
                    break;
                case 10:
                    gestureType = 5;
                    break;
                default:
                    break;
            }
        } else {
            // Without an event the type follows the first pointer that matches a filter
            gestureType = 3;
            int count = ((Collection) this.pointers).size();
            int index = 0;
            while (index < count) {
                Item item = (Item) this.pointers.get(index);
                if (ItemFilters.d(item)) {
                    gestureType = 2;
                    break;
                }
                if (ItemFilters.b(item)) {
                    gestureType = 1;
                    break;
                }
                index = index + 1;
            }
        }
        this.gestureType = gestureType;
    }

    /**
     * Returns null when no listener was given. Otherwise the listener's b must be an EventRecord
     * whose c is a MotionEvent, or the casts throw.
     */
    public final MotionEvent getCurrentEvent() {
        if (this.eventHolder == null) {
            return null;
        }
        EventRecord handler = (EventRecord) this.eventHolder.b;
        return (MotionEvent) handler.c;
    }
}
