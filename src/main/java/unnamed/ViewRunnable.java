/* Work posted to a custom bottom navigation bar: it animates the items to the current selection. */
package unnamed;

import com.example.hxhapp.ui.CustomBottomNavigationView;

public final class ViewRunnable implements Runnable {
    public final Object view;
    public final byte kind;

    public ViewRunnable(Object view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view instanceof CustomBottomNavigationView) {
            ((CustomBottomNavigationView) view).animateItemSelection();
        }
    }
}
