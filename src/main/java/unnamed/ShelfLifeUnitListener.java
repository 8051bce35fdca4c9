/*
 * A new shelf-life unit recomputes the date that was derived from the other one.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.hxhapp.MainActivity;

public final class ShelfLifeUnitListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final byte kind;

    public ShelfLifeUnitListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Without a shelf-life amount there is nothing to recompute.
        String days = InputTextHelper.textOf(activity.shelfLife);
        if (days.isEmpty()) return;
        String manufacture = InputTextHelper.textOf(activity.manufactureDate);
        String expiration = InputTextHelper.textOf(activity.expirationDate);
        // With dateSourceType 2 and an expiration date present, the expiration route is taken.
        // Otherwise the manufacture date wins, and an expiration date alone is the fallback.
        // checkedId is passed as the newly chosen unit.
        if (activity.dateSourceType == 2 && !expiration.isEmpty()) {
            activity.applyShelfLifeToExpiration(checkedId, days);
        } else if (!manufacture.isEmpty()) {
            activity.applyManufactureToExpiration(checkedId, days);
        } else if (!expiration.isEmpty()) {
            activity.applyShelfLifeToExpiration(checkedId, days);
        }
    }
}
