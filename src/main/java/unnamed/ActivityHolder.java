/*
 * Holds a single FragmentManager reference in a final public field.
 */
package unnamed;

public final class ActivityHolder {
    public final androidx.fragment.app.FragmentManager activity;

    public ActivityHolder(androidx.fragment.app.FragmentManager act) {
        this.activity = act;
    }
}
