/* A TypedArray read through a theme-aware wrapper: array is the wrapped TypedArray. */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * array is typed Object but must hold a TypedArray, since getColorStateList casts it.
 */
public final class ThemeTypedArray {
    public final Context context;
    public final Object array;

    public ThemeTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray a = (TypedArray) array;
        // When the attribute holds a resource id, AppCompatResources loads the list with this
        // context; a missing value, an id of 0 or a null result falls back to the TypedArray's own
        // getColorStateList.
        if (a.hasValue(index)) {
            int id = a.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }
        return a.getColorStateList(index);
    }
}
