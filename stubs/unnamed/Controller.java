/*
 * Stand-in for Material's exposed-dropdown end-icon delegate (package-private in the served
 * library): the dropdown and its text field, whether the popup was dismissed or shown and when,
 * and the open state that its end icon shows.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

public class Controller {
    public AutoCompleteTextView dropdown;
    public TextView textView;
    public View rootView;
    public View endIcon;
    public boolean open;
    public boolean dismissed;
    public boolean popupShown;
    public long dismissedAt = Long.MAX_VALUE;

    public void setOpen(boolean open) {
        if (this.open != open) {
            this.open = open;
            if (endIcon != null) {
                endIcon.setActivated(open);
            }
        }
    }

    public void updatePopupState(boolean showing) {
        setOpen(showing);
    }
}
