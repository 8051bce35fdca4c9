/*
 * Stand-in for AppCompat's AlertDialog.Builder under its obfuscated name: title and message go into
 * the params in b; o, m and n set the positive, negative and neutral buttons, l makes the dialog
 * non-cancelable, c creates it and q shows it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Copies title and message from the params in b and each button text that is set to a new dialog.
 * Unlike AppCompat, which keeps button texts and listeners in its AlertParams, this stub keeps
 * them in its own arrays.
 */
public final class z9 {
    public final Context context;
    public final int themeResId;
    public final Object b = new v9();
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    private boolean cancelable = true;

    public z9(Context context) {
        this(context, 0);
    }

    public z9(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public final z9 o(CharSequence text, DialogInterface.OnClickListener listener) {
        return button(0, text, listener);
    }

    public final z9 m(CharSequence text, DialogInterface.OnClickListener listener) {
        return button(1, text, listener);
    }

    public final z9 n(CharSequence text, DialogInterface.OnClickListener listener) {
        return button(2, text, listener);
    }

    private z9 button(int index, CharSequence text, DialogInterface.OnClickListener listener) {
        buttonTexts[index] = text;
        buttonListeners[index] = listener;
        return this;
    }

    public final z9 l() {
        cancelable = false;
        return this;
    }

    public final aa c() {
        aa dialog = new aa(context, themeResId);
        v9 params = (v9) b;
        if (params.d != null) dialog.setTitle(params.d);
        if (params.f != null) dialog.setMessage(params.f);
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int i = 0; i < 3; i++) {
            if (buttonTexts[i] != null) dialog.setButton(which[i], buttonTexts[i], buttonListeners[i]);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public final aa q() {
        aa dialog = c();
        dialog.show();
        return dialog;
    }
}
