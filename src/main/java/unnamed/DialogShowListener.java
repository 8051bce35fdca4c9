/*
 * Set on a dialog to act once it shows, in three roles. With an owner and a kind it colours the
 * dialog's buttons (positive and neutral in the primary colour, negative in the secondary text
 * colour). With the checkout's total, fragment and line container it wires the split-payment
 * buttons: apply keeps the entered lines, restore goes back to one line, cancel closes. With the
 * team invite state it checks the typed team password, stores it on the session and runs the
 * invite step again.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * 3 wires the split payment, 4 the team password; every other value only colours the buttons.
     */
    public final byte kind;
    public final Object owner;
    /**
     * The dialog whose buttons are used, not the one handed to onShow.
     */
    public final DialogInterface dialog;
    public final double total;
    public final LinearLayout container;
    public final EditText passwordInput;
    public final Team session;
    public final ExecutorService executor;
    /**
     * These one-element arrays are shared with the caller, so the flags reset here are seen by
     * whoever made them.
     */
    public final boolean[] firstDialogShown;
    public final boolean[] passwordError;
    public final Runnable[] cancelTasks;

    public DialogShowListener(Object owner, AlertDialog dialog, byte kind) {
        this(kind, owner, dialog, 0, null, null, null, null, null, null, null);
    }

    /**
     * total is used only to build the split summary text.
     */
    public DialogShowListener(double total, PriceQueryFragment fragment, AlertDialog dialog, LinearLayout container) {
        this((byte) 3, fragment, dialog, total, container, null, null, null, null, null, null);
    }

    public DialogShowListener(TeamFragment owner, InviteDialog dialog, EditText passwordInput, Team session, ExecutorService executor,
            boolean[] firstDialogShown, boolean[] passwordError, Runnable[] cancelTasks) {
        this((byte) 4, owner, dialog, 0, null, passwordInput, session, executor, firstDialogShown, passwordError, cancelTasks);
    }

    private DialogShowListener(byte kind, Object owner, DialogInterface dialog, double total, LinearLayout container, EditText passwordInput,
            Team session, ExecutorService executor, boolean[] firstDialogShown, boolean[] passwordError, Runnable[] cancelTasks) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.total = total;
        this.container = container;
        this.passwordInput = passwordInput;
        this.session = session;
        this.executor = executor;
        this.firstDialogShown = firstDialogShown;
        this.passwordError = passwordError;
        this.cancelTasks = cancelTasks;
    }

    /**
     * Works with the framework AlertDialog and AppCompat's; any other DialogInterface fails the
     * cast.
     */
    public Button button(int which) {
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
    }

    @Override
    public final void onShow(DialogInterface d) {
        switch (kind) {
            case 3:
                showSplit();
                return;
            case 4:
                showPassword();
                return;
            default:
                Context context = ((android.app.Dialog) dialog).getContext();
                color(button(DialogInterface.BUTTON_POSITIVE), context.getColor(R.color.colorPrimary1));
                color(button(DialogInterface.BUTTON_NEUTRAL), context.getColor(R.color.colorPrimary1));
                color(button(DialogInterface.BUTTON_NEGATIVE), context.getColor(R.color.text_secondary));
        }
    }

    /**
     * getButton returns null for a button the dialog lacks, so color skips it.
     */
    public static void color(Button button, int color) {
        if (button != null) button.setTextColor(color);
    }

    public final void showSplit() {
        final PriceQueryFragment fragment = (PriceQueryFragment) owner;
        // A listener set on the button after show replaces the dialog's own auto-dismiss, so the
        // dialog stays open when validation returns early; each path calls dismiss itself.
        button(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            ArrayList<PaymentLine> lines = new ArrayList<>();
            for (int i = 0; i < container.getChildCount(); i++) {
                View row = container.getChildAt(i);
                TextView method = row.findViewById(R.id.check_et_payment_line_method);
                TextView amount = row.findViewById(R.id.check_et_payment_line_amount);
                String m = method == null ? "" : String.valueOf(method.getText()).trim();
                double a = 0;
                String text = amount == null ? "" : String.valueOf(amount.getText()).trim();
                try {
                    // An empty amount counts as 0, while unparsable text becomes NaN.
                    if (!text.isEmpty()) a = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    a = Double.NaN;
                }
                // Only rows with a method are checked; a row with no method is dropped whatever
                // its amount. With rows ("cash","30") and ("card","x") the second gets the error
                // and nothing is saved.
                if (!m.isEmpty() && (Double.isNaN(a) || Double.isInfinite(a))) {
                    amount.setError(amount.getHint());
                    amount.requestFocus();
                    return;
                }
                if (!m.isEmpty()) lines.add(new PaymentLine(m, a));
            }
            // One line or none is not a split: ("cash","50") plus ("","20") keeps one line, so the
            // single-line default returns.
            if (lines.size() <= 1) {
                fragment.resetPaymentLines();
            } else {
                // The list is refilled in place, so other holders of paymentLines see the new
                // lines.
                fragment.paymentLines.clear();
                fragment.paymentLines.addAll(lines);
                fragment.updatePaymentButtonText();
                fragment.splitPaymentSummary.setText(fragment.buildPaymentSummary(total));
            }
            dialog.dismiss();
        });
        // Restore resets whatever was typed in the rows and closes.
        button(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
            fragment.resetPaymentLines();
            dialog.dismiss();
        });
        button(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Only the positive button is wired; the others keep their default behaviour.
     */
    public final void showPassword() {
        button(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String password = String.valueOf(passwordInput.getText()).trim();
            // An empty password shows the hint as the error and leaves the dialog open.
            if (password.isEmpty()) {
                passwordInput.setError(passwordInput.getContext().getString(R.string.team_invite_password_hint));
                return;
            }
            // Order matters: the password is stored and both flags cleared before dismiss, and the
            // rerun comes last so it sees the new session state.
            session.setPassword(password);
            passwordError[0] = false;
            firstDialogShown[0] = false;
            dialog.dismiss();
            // A null array or empty slot means nothing reruns after the password is saved.
            Runnable next = cancelTasks != null ? cancelTasks[0] : null;
            if (next != null) next.run();
        });
    }
}
