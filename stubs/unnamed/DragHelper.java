/*
 * Stand-in for AndroidX's ViewDragHelper under the name the app's code uses, handing on to it;
 * of finds the helper a served Material view or behavior keeps privately.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;

public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** The ViewDragHelper a served view or behavior keeps in a private field, or null. */
    public static DragHelper of(Object owner) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == ViewDragHelper.class) {
                    try {
                        f.setAccessible(true);
                        ViewDragHelper h = (ViewDragHelper) f.get(owner);
                        return h == null ? null : new DragHelper(h);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
