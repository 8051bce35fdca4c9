/* Loads a colour state list resource through AppCompat, so theme attributes in it resolve. */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public final class ColorStateListLoader {
    private ColorStateListLoader() {
    }

    public static ColorStateList load(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
