/*
 * A renamed library internal: a view, the insets last dispatched to it (with and without
 * visibility) and the targets told when they change.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class InsetsHolder {
    public View view;
    public final ArrayList targets = new ArrayList();
    public InsetsRect insets;
    public InsetsRect insetsIgnoringVisibility;
}
