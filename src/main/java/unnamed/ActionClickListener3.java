/*
 * Decides from a kind byte, fixed at construction, what a click does. Kinds 0 to 2 open
 * confirm-before-delete dialogs for record lists, 3 and 4 start an update check or a cache clear
 * on the settings screen, and 5 forwards a toolbar home click. Any other kind starts a batch fetch
 * and closes a dialog. The untyped target and payload are cast in onClick to the types the chosen
 * kind expects, and the actual delete or clear is handed to listeners built in each branch, which
 * receive this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hxhapp.R;
import com.example.hxhapp.SearchActivity;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.ViewBatchesActivity;
import com.google.android.material.button.MaterialButton;

// Click listener whose action is chosen by kind.
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Branch selector for onClick; 5 is set by the toolbar constructor, and any value outside 0 to
     * 5 takes the default branch.
     */
    public final byte kind;
    /**
     * Owner of the click: RecordListAdapter (0), RecordAdapter (1), CheckProductAdapter (2),
     * SettingsActivity (3, 4), ToolbarWidgetWrapper (5) or BatchesClickListener (default).
     */
    public final Object target;
    /**
     * Item the click acts on: ProductBatch (0, 1), StocktakeRecord (2), MaterialButton (3),
     * TextView (4), HomeMenuItem (5) or the AlertDialog to dismiss (default).
     */
    public final Object payload;
    // The settings screen, under the name the settings callbacks read; null for other owners.
    public final Object activity;

    /**
     * Nothing is checked here; a target or payload that does not match kind fails with
     * ClassCastException only when the view is clicked.
     */
    public ActionClickListener3(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.activity = target instanceof SettingsActivity ? target : null;
    }

    // Navigation click for a toolbar: sends a home menu item to the window callback.
    public ActionClickListener3(ToolbarWidgetWrapper toolbarWrapper) {
        this.kind = 5;
        this.target = toolbarWrapper;
        this.activity = null;
        // Context and title are read once; the menu item built below is stored as payload and
        // reused on every click, so later title changes on the wrapper do not reach it.
        Context ctx = toolbarWrapper.mToolbar.getContext();
        CharSequence title = toolbarWrapper.mTitle;
        HomeMenuItem menuItem = new HomeMenuItem();
        menuItem.shortcutNumericModifiers = 4096;
        menuItem.shortcutAlphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = ctx;
        menuItem.title = title;
        this.payload = menuItem;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The dialog's title and message are written straight into the builder's params
                // object, and the delete itself is left to DeleteRecordDialogListener with kind 0.
                Context context = (SearchActivity) ((RecordListAdapter) target).contextOrOrders;
                DialogBuilder builder = new DialogBuilder(context);
                DialogParams params = (DialogParams) builder.params;
                params.title = context.getString(R.string.dialog_delete_confirm_title);
                params.message = context.getString(R.string.dialog_delete_confirm_message);
                builder.setPositiveButton(context.getString(R.string.dialog_btn_delete_record),
                        new DeleteRecordDialogListener(this, (ProductBatch) payload, (byte) 0));
                // The keep button has a null listener, so choosing it runs no code from this
                // class.
                builder.setNegativeButton(context.getString(R.string.dialog_btn_keep_record), null);
                InviteDialog dialog = builder.create();
                dialog.show();
                DialogHelper.applyStyle(dialog);
                return;
            }
            case 1: {
                RecordAdapter adapter = (RecordAdapter) target;
                Context context = adapter.context;
                // Same confirmation as case 0, but built from the adapter's own button layout
                // instead of the dialog's built-in buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
                builder.setTitle(context.getString(R.string.dialog_delete_confirm_title));
                builder.setMessage(context.getString(R.string.dialog_delete_confirm_message));
                View buttonsView = adapter.inflater.inflate(R.layout.dialog_buttons, null);
                builder.setView(buttonsView);
                // The dialog must exist before the buttons are wired, because both button
                // listeners take it as an argument.
                AlertDialog checkDialog = builder.create();
                Button positiveButton = (Button) buttonsView.findViewById(R.id.positiveButton);
                Button negativeButton = (Button) buttonsView.findViewById(R.id.negativeButton);
                positiveButton.setText(context.getString(R.string.dialog_btn_delete_record));
                positiveButton.setTextColor(context.getColor(R.color.error));
                positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
                negativeButton.setText(context.getString(R.string.dialog_btn_keep_record));
                positiveButton.setOnClickListener(new ConfirmDeleteClickListener(this, (ProductBatch) payload, checkDialog));
                negativeButton.setOnClickListener(new DismissDialogClickListener(checkDialog, (byte) 0));
                checkDialog.show();
                return;
            }
            case 2: {
                // Check-app variant: it uses the check_ style and strings, and hands a
                // StocktakeRecord to DeleteRecordDialogListener with kind 1.
                Context context = (Context) ((CheckProductAdapter) target).context;
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.check_CustomAlertDialog);
                builder.setTitle(context.getString(R.string.check_settings_delete_confirm_title));
                builder.setMessage(context.getString(R.string.check_delete_record_msg));
                builder.setPositiveButton(context.getString(R.string.check_dialog_delete_record),
                        new DeleteRecordDialogListener(this, (StocktakeRecord) payload, (byte) 1));
                builder.setNegativeButton(context.getString(R.string.check_dialog_keep_record), null);
                Dialog dialog = builder.create();
                dialog.show();
                DialogUtils.setupAuthDialog(dialog);
                return;
            }
            case 3: {
                View btn = (MaterialButton) payload;
                // Disabling the button blocks further taps from starting another check while this
                // one runs; the callback (PersistedState) enables it again and shows the answer.
                btn.setEnabled(false);
                btn.setAlpha(0.7f);
                SettingsActivity activity = (SettingsActivity) target;
                MessageHelper.show(activity, activity.getString(R.string.settings_checking_update));
                AppUpdateManager scheduler = activity.cacheManager;
                PersistedState callback = new PersistedState(this, btn);
                // The check runs on a new thread with MaintenanceTask kind 1, so onClick returns
                // at once, after the checking message is shown.
                new Thread(new UpdateTask((byte) 1, scheduler, callback, true)).start();
                return;
            }
            case 4: {
                SettingsActivity activity = (SettingsActivity) target;
                // Size decides the path. For example, 0 bytes shows only a toast, while 2048 bytes
                // opens a dialog quoting SettingsActivity.formatSize(2048), whose confirm button
                // runs OnClickListener27 kind 12 with the payload TextView.
                long sizeBytes = activity.cacheManager.getCacheSize();
                if (sizeBytes == 0L) {
                    Toast.makeText(activity, activity.getString(R.string.settings_no_cache_to_clear), Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.settings_clear_cache_title))
                            .setMessage(activity.getString(R.string.settings_clear_cache_message, SettingsActivity.formatSize(sizeBytes)))
                            .setPositiveButton(activity.getString(R.string.settings_clear_cache_confirm),
                                    new OnClickListener27(this, (TextView) payload, (byte) 12))
                            .setNegativeButton(activity.getString(R.string.dialog_btn_cancel), null)
                            .show();
                }
                return;
            }
            case 5: {
                ToolbarWidgetWrapper toolbarWrapper =
                        (ToolbarWidgetWrapper) target;
                Window.Callback windowCallback = toolbarWrapper.mWindowCallback;
                // The home item is forwarded only when a window callback exists and the menu is
                // prepared; otherwise the click is dropped.
                if (windowCallback != null && toolbarWrapper.mMenuPrepared) {
                    windowCallback.onMenuItemSelected(0, (HomeMenuItem) payload);
                }
                return;
            }
            default: {
                // The BatchFetchAndCombineTask with kind 2 is started before the payload dialog is
                // dismissed.
                ViewBatchesActivity activity = ((BatchesClickListener) this.target).activity;
                new BatchFetchAndCombineTask(activity, (byte) 2).execute(new Void[0]);
                ((AlertDialog) payload).dismiss();
                return;
            }
        }
    }
}
