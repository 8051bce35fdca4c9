/*
 * The keyboard action of a search or input field, picked by kind: 0 searches the event log, 2
 * looks up the typed barcode on the check screen, 3 submits the team admin login, 4 filters the
 * stocktake records. Each handles the action and hides the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.hxhapp.EventLogActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final byte kind;

    public SearchEditorActionListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                ((EventLogActivity) owner).loadLogs(true);
                break;
            case 2: {
                String barcode = view.getText() == null ? "" : view.getText().toString().trim();
                if (barcode.isEmpty()) {
                    return false;
                }
                ((BarcodeCheckFragment) owner).lookupProductByBarcode(barcode);
                break;
            }
            case 3:
                ((TeamFragment) owner).unusedButtonThree.performClick();
                break;
            case 4:
                ((CheckBatchesFragment) owner).filterRecords();
                break;
            default:
                return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
