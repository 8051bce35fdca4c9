package unnamed;

import android.content.Context;

/* Stand-in for AppCompat's MenuPresenter (renamed): presents one menu. */
public interface MenuPresenter {
    int getId();

    void initialize(Context context, MenuItem2 menu);

    boolean onMenuItemSelected(Candidate item);

    boolean onMenuItemHighlighted(Candidate item);
}
