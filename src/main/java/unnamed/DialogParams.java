/*
 * What a DialogBuilder collects before it creates the dialog: texts, buttons and their
 * listeners, a custom view, an item list (single choice or plain) and the cancel behaviour.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnCancelListener cancelListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    /** Keeps the dialog open after an item is picked (single-choice lists). */
    public boolean keepOpen;

    public DialogParams(Context context) {
        this.context = context;
    }
}
