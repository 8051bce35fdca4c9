/* Stand-in for a library dialog controller (renamed) holding the dialog it controls. */
package unnamed;

import android.app.Dialog;

public class DialogController {
    public Dialog dialog;
}
