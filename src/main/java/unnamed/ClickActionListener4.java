/*
 * Dispatches a view click to one of nineteen numbered screen actions, or to a fallback, chosen by
 * a byte code fixed at construction. Each branch casts the stored host and data objects to the
 * types it expects. The actions copy a server address or one-time code to the clipboard, stop a
 * running server and refresh its UI, open date pickers and detail dialogs, apply list suggestions
 * to the main entry form, launch screens from a quick-action grid and delete a saved rule. The
 * listener keeps no state of its own between clicks; each branch reads and writes fields on its
 * host instead. A caller must pair each code with host and data objects of the matching types, or
 * the casts in that branch throw ClassCastException when the click arrives.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.hxhapp.BatchOperationActivity;
import com.example.hxhapp.DataBackupActivity;
import com.example.hxhapp.EditProductActivity;
import com.example.hxhapp.EventLogActivity;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.WebLoginScannerActivity;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Shared click listener; the action code selects which screen action runs
 * and how host and data are interpreted.
 */
public final class ClickActionListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 18 have their own branch, and any other value
     * falls to the default branch, which treats host as the web-login scanner activity.
     */
    public final byte actionCode;

    /**
     * Object the action runs against, such as an activity, fragment, adapter or view holder. Its
     * real type depends on actionCode and is only checked by the cast in that branch.
     */
    public final Object host;
    /**
     * Per-action payload, such as a TextView, EditText, map, list item or dialog. Branches read it
     * or pass it on, and it is never replaced after construction.
     */
    public final Object data;

    /**
     * Arguments come as host, data, then code, while the fields are declared code first. Swapping
     * host and data still compiles but fails with ClassCastException on the first click.
     */
    public ClickActionListener4(Object obj, Object obj2, byte b) {
        this.actionCode = b;
        this.host = obj;
        this.data = obj2;
    }


    /**
     * Every branch returns right after its work, so control never falls through into another
     * branch. Only the popup branch (17) uses the clicked view, passing it on unchanged.
     */
    @Override
    public final void onClick(View view) {
        // Shared empty text. The event log branch uses it when the original deletion time is
        // missing, and both suggestion branches assign it to lastQuery.
        String string = "";
        switch (this.actionCode){
            case 0: {
                // Copies the address TextView's current text to the clipboard under the label url.
                // If the clipboard service is unavailable, the click does nothing and shows no
                // toast.
                DataBackupActivity activity = (DataBackupActivity) this.host;
                TextView urlTextView = (TextView) this.data;
                int i = DataBackupActivity.INITIAL_COUNT;
                String cleanUrl = urlTextView.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("url", cleanUrl));
                    SnackbarHelper.show2(activity, activity.getString(R.string.webserver_url_copied), false, 2);
                    return;
                }
                return;
            }
            case 1: {
                DataBackupActivity activity = (DataBackupActivity) this.host;
                DeferredUiUpdate uiUpdate = (DeferredUiUpdate) this.data;
                int initialCount = DataBackupActivity.INITIAL_COUNT;
                // The server handle is stopped only if one exists, then the reference is cleared
                // so later code sees no handle. The running flag and pending count are reset
                // whether or not a handle existed.
                ServerHandle serverController = activity.backupTask;
                if (serverController != null) {
                    serverController.stop();
                    activity.backupTask = null;
                }
                activity.running = false;
                activity.pendingCount = 0;
                // The deferred UI update runs after the flags are reset, so it runs against the
                // stopped state, and the toast comes after it.
                uiUpdate.run();
                SnackbarHelper.show2(activity, activity.getString(R.string.webserver_stopped_toast), false, 1);
                return;
            }
            case 2: {
                EditProductActivity activity = (EditProductActivity) this.host;
                EditText editText = (EditText) this.data;
                int initialState = EditProductActivity.INITIAL_STATE;
                boolean isExpirationDate;
                // Only the field with id et_expiration_date sets the flag; any other EditText
                // routed to this code is treated as a non-expiration date.
                if (editText.getId() == R.id.et_expiration_date) {
                    isExpirationDate = true;
                } else {
                    isExpirationDate = false;
                }
                // The picker is seeded with the field's current text. The same flag goes both to
                // the picker and to the callback built from the activity and field, so both agree
                // on which kind of date is being edited.
                DatePickers.showDatePicker(activity, editText.getText().toString(), isExpirationDate,
                        new DateFieldCallback(activity, editText, isExpirationDate));
                return;
            }
            case 3: {
                // The host is an adapter whose owner is the event log activity. The data is one
                // log entry as a raw map whose values are read through readString and readBoolean.
                EventLogActivity eventLogActivity = (EventLogActivity) ((DropdownAdapter) this.host).host;
                Map map = (Map) this.data;
                String[] logModes = EventLogActivity.LOG_MODES;
                // The activity's current log mode picks the layout. The mode product lists stock
                // event fields, and every other mode is handled as a notification entry. The same
                // flag later chooses the dialog title.
                boolean equals = "product".equals(eventLogActivity.currentTab);
                StringBuilder sb = new StringBuilder();
                if (equals) {
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_time, EventLogActivity.formatTime(EventLogActivity.readString("processedAt", map)));
                    // The operator line is assembled by hand with a full-width colon and a newline
                    // rather than through appendField.
                    sb.append(eventLogActivity.getString(R.string.event_log_lbl_operator));
                    sb.append("：");
                    sb.append(eventLogActivity.resolveOperator(map));
                    sb.append("\n");
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_action, eventLogActivity.resolveAction(map));
                    // Only tombstone purge entries get the original-deletion line. It joins the
                    // deleter and, when present, the formatted deletion time with a middle dot. An
                    // empty deleter falls back to the unknown-operator string, so with both values
                    // empty the line shows just that string.
                    if (EventLogActivity.readBoolean("isTombstonePurge", map)) {
                        String deletedBy = EventLogActivity.readString("originalDeletedBy", map);
                        String deletedAt = EventLogActivity.readString("originalDeletedAt", map);
                        StringBuilder deletionText = new StringBuilder();
                        if (deletedBy.isEmpty()) {
                            deletedBy = eventLogActivity.getString(R.string.event_log_unknown_operator);
                        }
                        deletionText.append(deletedBy);
                        String deletedAtText;
                        if (!deletedAt.isEmpty()) {
                            deletedAtText = " · " + EventLogActivity.formatTime(deletedAt);
                        } else {
                            deletedAtText = string;
                        }
                        deletionText.append(deletedAtText);
                        eventLogActivity.appendField(sb, R.string.event_log_lbl_original_deletion, deletionText.toString());
                    }
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_product, EventLogActivity.orDash(EventLogActivity.readString("productName", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_quantity, EventLogActivity.orDash(EventLogActivity.readString("quantity", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_manufacture_date, EventLogActivity.formatDate(EventLogActivity.readString("manufactureDate", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_expiration_date, EventLogActivity.formatDate(EventLogActivity.readString("expirationDate", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_barcode, EventLogActivity.orDash(EventLogActivity.readString("barcode", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_area, EventLogActivity.orDash(EventLogActivity.readString("area", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_batch_id, EventLogActivity.orDash(EventLogActivity.readString("batchId", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_note, EventLogActivity.orDash(EventLogActivity.readString("note", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_checked, EventLogActivity.readBoolean("isChecked", map) ? eventLogActivity.getString(R.string.event_log_yes) : eventLogActivity.getString(R.string.event_log_no));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_returnable, EventLogActivity.readBoolean("canReturn", map) ? eventLogActivity.getString(R.string.event_log_yes) : eventLogActivity.getString(R.string.event_log_no));
                    // The snapshot line is left out entirely when the id is empty, instead of
                    // showing a dash like the other optional fields.
                    String snapshotId = EventLogActivity.readString("snapshotId", map);
                    if (!snapshotId.isEmpty()) {
                        eventLogActivity.appendField(sb, R.string.event_log_lbl_snapshot, snapshotId);
                    }
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_version, EventLogActivity.formatTime(EventLogActivity.readString("eventUpdatedAt", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_event_id, EventLogActivity.orDash(EventLogActivity.readString("eventId", map)));
                    // The nested data value is appended after all labelled fields, so it always
                    // ends the detail text.
                    eventLogActivity.appendData(sb, map.get("data"));
                } else {
                    // Notification entries take their time from createdAt rather than processedAt.
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_time, EventLogActivity.formatTime(EventLogActivity.readString("createdAt", map)));
                    String typeText = EventLogActivity.readString("notificationType", map);
                    int typeRes;
                    // Known notification types map to localized labels. An unrecognized type
                    // leaves typeRes at -1 and is shown as its raw text.
                    switch (typeText) {
                        case "product_batch_changed":
                            typeRes = R.string.event_log_type_product_batch_changed;
                            break;
                        case "team_info_changed":
                            typeRes = R.string.event_log_type_team_info_changed;
                            break;
                        case "team_member_changed":
                            typeRes = R.string.event_log_type_team_member_changed;
                            break;
                        case "team_member_left":
                            typeRes = R.string.event_log_type_team_member_left;
                            break;
                        case "product_batch_deleted":
                            typeRes = R.string.event_log_type_product_batch_deleted;
                            break;
                        default:
                            typeRes = -1;
                            break;
                    }
                    if (typeRes != -1) {
                        typeText = eventLogActivity.getString(typeRes);
                    }
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_type, typeText);
                    String operationText = EventLogActivity.readString("operation", map);
                    int operationRes;
                    // Operations follow the same pattern: join, update, create and delete get
                    // localized labels, and any other value is shown unchanged.
                    switch (operationText) {
                        case "join":
                            operationRes = R.string.event_log_action_join;
                            break;
                        case "update":
                            operationRes = R.string.event_log_action_update;
                            break;
                        case "create":
                            operationRes = R.string.event_log_action_create;
                            break;
                        case "delete":
                            operationRes = R.string.event_log_action_delete;
                            break;
                        default:
                            operationRes = -1;
                            break;
                    }
                    if (operationRes != -1) {
                        operationText = eventLogActivity.getString(operationRes);
                    }
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_action, operationText);
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_source_user, EventLogActivity.orDash(EventLogActivity.readString("sourceUserName", map)));
                    String targetUser = EventLogActivity.readString("targetUserName", map);
                    String targetUserId = EventLogActivity.readString("targetUserId", map);
                    // The target user falls back from name to id to a dash. For example, an empty
                    // name with id u42 shows u42, and both empty shows -.
                    if (targetUser.isEmpty()) {
                        if (!targetUserId.isEmpty()) {
                            targetUser = targetUserId;
                        } else {
                            targetUser = "-";
                        }
                    }
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_target_user, targetUser);
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_product, EventLogActivity.orDash(EventLogActivity.readString("productName", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_expiration_date, EventLogActivity.formatDate(EventLogActivity.readString("expirationDate", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_barcode, EventLogActivity.orDash(EventLogActivity.readString("barcode", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_area, EventLogActivity.orDash(EventLogActivity.readString("area", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_data_class, EventLogActivity.orDash(EventLogActivity.readString("dataClassName", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_data_id, EventLogActivity.orDash(EventLogActivity.readString("dataObjectId", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_status, eventLogActivity.resolveStatus(map));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_delivered_at, EventLogActivity.formatTime(EventLogActivity.readString("deliveredAt", map)));
                    eventLogActivity.appendField(sb, R.string.event_log_lbl_expires_at, EventLogActivity.formatTime(EventLogActivity.readString("expiresAt", map)));
                    // Changed fields are listed only when the value is a non-empty List, printed
                    // in its default string form, for example [price, note]. Any other type or an
                    // empty list omits the line.
                    Object changedFields = map.get("changedFields");
                    if ((changedFields instanceof List) && !((List) changedFields).isEmpty()) {
                        eventLogActivity.appendField(sb, R.string.event_log_lbl_changed_fields, String.valueOf(changedFields));
                    }
                    // For notifications the nested payload comes from dataSnapshot rather than
                    // data.
                    eventLogActivity.appendData(sb, map.get("dataSnapshot"));
                }
                TextView detailTextView = new TextView(eventLogActivity);
                // Padding is given in dp and converted with the display density. At density 2.0
                // this yields 32 px left and right and 24 px top and bottom, and the int cast
                // drops any fraction.
                float density = eventLogActivity.getResources().getDisplayMetrics().density;
                int horizontalPadding = (int) (16.0f * density);
                int verticalPadding = (int) (density * 12.0f);
                detailTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                detailTextView.setText(sb.toString());
                detailTextView.setTextSize(13.0f);
                detailTextView.setLineSpacing(0.0f, 1.15f);
                detailTextView.setMovementMethod(new ScrollingMovementMethod());
                // The text view is wrapped in a ScrollView so long entries stay reachable inside
                // the dialog.
                ScrollView scrollView = new ScrollView(eventLogActivity);
                scrollView.addView(detailTextView);
                DialogBuilder dialogBuilder = new DialogBuilder(eventLogActivity);
                // The title, view and OK button are set directly on the builder's params. The OK
                // button carries no listener of its own.
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                int titleRes = R.string.event_log_detail_notif_title;
                if (equals) {
                    titleRes = R.string.event_log_detail_title;
                }
                dialogParams.title = eventLogActivity.getString(titleRes);
                dialogBuilder.setView(scrollView);
                dialogParams.positiveButtonText = dialogParams.context.getText(android.R.string.ok);
                dialogParams.positiveButtonListener = null;
                dialogBuilder.show();
                return;
            }
            case 4:
                ((EntryClickListener) ((ActivityHolder2) this.host).listener).onEntryClick((EntryItem) this.data);
                return;
            case 5: {
                View panel = (View) this.host;
                TextView toggleLabel = (TextView) this.data;
                Pattern pattern = MainActivity.PATTERN;
                // A visibility of 0 is View.VISIBLE. A visible panel fades out and slides up by a
                // fifth of its height over 160 ms, and a ViewAction with code 6 runs on the panel
                // when the animation ends. The label is changed straight away.
                if (panel.getVisibility() == 0) {
                    panel.animate().alpha(0.0f).translationY(-panel.getHeight() * 0.2f).setDuration(160).withEndAction(new ViewAction(panel, (byte) 6)).start();
                    toggleLabel.setText("更多选项：备注（点击展开）");
                    return;
                }
                // A hidden panel is made visible at zero alpha and placed a fifth of its height
                // lower before animating back over 240 ms. For example, a panel 200 px tall starts
                // 40 px down.
                panel.setVisibility(0);
                panel.setAlpha(0.0f);
                panel.setTranslationY((float) (panel.getHeight()) * 0.2f);
                panel.animate().alpha(1.0f).translationY(0.0f).setDuration(240).start();
                toggleLabel.setText("更多选项：备注（点击收起）");
                return;
            }
            case 6: {
                // A one-element array carries the suggestion text both into the barcode field and
                // as the varargs argument of the lookup task.
                String[] query = new String[1];
                BarcodeItem suggestion = (BarcodeItem) this.data;
                MainActivity mainActivity = (MainActivity) ((DropdownAdapter) this.host).host;
                Pattern pattern = MainActivity.PATTERN;
                // The form is reset and the suggestions dismissed before the text is written. The
                // barcode watcher flag is raised only around setBarcodeInput, and the lookup task
                // is then started explicitly with the same text.
                mainActivity.resetForm();
                mainActivity.dismissSuggestions();
                mainActivity.teamId = string;
                mainActivity.scanFilling = true;
                mainActivity.setBarcodeText(query[0] = suggestion.barcode);
                mainActivity.scanFilling = false;
                new BarcodeLookupTask(mainActivity).execute(query);
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) ((DropdownAdapter) this.host).host;
                ProductTemplate product = ((NameItem) this.data).product;
                Pattern pattern = MainActivity.PATTERN;
                // The suggestion list is dismissed before the form is reset, and the template then
                // refills the form field by field.
                mainActivity.dismissSuggestions();
                mainActivity.resetForm();
                mainActivity.teamId = string;
                mainActivity.settingName = true;
                // The name watcher flag is lowered in a finally block, so it is cleared even if
                // setProductName throws.
                try {
                    mainActivity.setNameSilently(product.name);
                } finally {
                    mainActivity.settingName = false;
                }
                String barcode = product.barcode;
                // The barcode is written only when the template has a non-empty one; otherwise the
                // field keeps whatever resetForm left in it.
                if (barcode != null && !barcode.isEmpty()) {
                    mainActivity.scanFilling = true;
                    mainActivity.setBarcodeText(barcode);
                    mainActivity.scanFilling = false;
                }
                // The input error and the warning view are cleared, 8 being View.GONE. Shelf life
                // is always entered in days from the template's day count; a template with 30 days
                // shows 30 with the days unit checked.
                mainActivity.scanInput.setError(null);
                mainActivity.noProductView.setVisibility(8);
                mainActivity.shelfLifeUnit.check(R.id.shelf_life_unit_days);
                mainActivity.shelfLife.setText(String.valueOf(product.shelfLifeDays));
                TextView noteView = mainActivity.noteInput;
                String note = product.note;
                // Input filters are lifted so the stored note is shown in full.
                InputFilter[] filters = noteView.getFilters();
                noteView.setFilters(new InputFilter[0]);
                noteView.setText(note);
                noteView.setFilters(filters);
                String category = product.category;
                // A null or empty category selects the literal fallback category string instead.
                if (category == null || category.isEmpty()) {
                    mainActivity.setCategory("其他");
                } else {
                    mainActivity.setCategory(product.category);
                }
                return;
            }
            case 8: {
                MemberManagementActivity memberManagementActivity = (MemberManagementActivity) this.host;
                InviteDialog dialog = (InviteDialog) this.data;
                int initialState = MemberManagementActivity.INITIAL_STATE;
                // This click only opens a confirmation dialog. The positive button runs a
                // DialogClickHandler with code 9, built from the activity and the invite dialog,
                // and cancel has no listener.
                AlertDialogBuilder builder = new AlertDialogBuilder(memberManagementActivity, 0);
                builder.setTitle(R.string.ui_member_unbind_title);
                DialogParams alertParams = (DialogParams) builder.params;
                DialogClickHandler unbindAction = new DialogClickHandler(memberManagementActivity, dialog, (byte) 9);
                alertParams.message = alertParams.context.getText(R.string.ui_member_unbind_msg);
                builder.setPositiveButton(R.string.ui_unbind, unbindAction);
                builder.setNegativeButton(R.string.ui_cancel, null);
                builder.show();
                return;
            }
            case 9: {
                PriceQueryFragment fragment = (PriceQueryFragment) this.host;
                TextView textView = (TextView) this.data;
                DecimalFormat decimalFormat = PriceQueryFragment.priceFormat;
                // Same copy flow as action 0, but for the retail check fragment. The clip label is
                // url, and with no clipboard service no toast is shown.
                ClipboardManager clipboardManager = (ClipboardManager) fragment.requireContext().getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("url", textView.getText().toString()));
                    ToastHelper.getInstance().showInfo(fragment.requireContext(), fragment.getString(R.string.check_web_server_url_copied));
                    return;
                }
                return;
            }
            case 10: {
                PriceQueryFragment fragment = (PriceQueryFragment) this.host;
                DeferredUiUpdate uiUpdate = (DeferredUiUpdate) this.data;
                DecimalFormat decimalFormat = PriceQueryFragment.priceFormat;
                // Mirrors action 1 for the fragment's server. The handle is stopped and cleared if
                // present, and the flags are reset before the UI update and the success toast.
                RetailWebServer server = fragment.pendingTask;
                if (server != null) {
                    server.stop();
                    fragment.pendingTask = null;
                }
                fragment.isProcessing = false;
                fragment.retryCount = 0;
                uiUpdate.run();
                ToastHelper.getInstance().showSuccess(fragment.requireContext(), fragment.getString(R.string.check_web_server_stopped_toast));
                return;
            }
            case 11: {
                // The holder's listener pairs the fragment with the selection dialog. The
                // selection is applied and the view refreshed before the dialog is dismissed.
                FragmentDialogPair pair = (FragmentDialogPair) ((ActivityHolder2) this.host).listener;
                SelectionItem selection = (SelectionItem) this.data;
                PriceQueryFragment fragment = pair.fragment;
                Dialog dialog = pair.dialog;
                DecimalFormat decimalFormat = PriceQueryFragment.priceFormat;
                fragment.applySelection(selection);
                fragment.refreshView();
                dialog.dismiss();
                return;
            }
            case 12: {
                ProductsFragment recordsFragment = (ProductsFragment) this.host;
                String keyword = (String) this.data;
                ThreadLocal dateFormat = ProductsFragment.threadDateFormat;
                // Forwards the clicked keyword string to the records fragment.
                recordsFragment.onKeywordSelected(keyword);
                return;
            }
            case 13: {
                ProductsFragment recordsFragment = (ProductsFragment) this.host;
                BatchRecord record = (BatchRecord) this.data;
                ThreadLocal dateFormat = ProductsFragment.threadDateFormat;
                // Forwards the clicked record to the records fragment.
                recordsFragment.onRecordSelected(record);
                return;
            }
            case 14: {
                QuickActionAdapter quickActionAdapter = (QuickActionAdapter) this.host;
                // A position of -1 is ignored. Otherwise the item's key string chooses the quick
                // action, and a key matching no case does nothing.
                int position = ((QuickActionHolder) this.data).currentPosition();
                if (position != -1) {
                    HostRef hostRef = quickActionAdapter.hostRef;
                    String itemCode = ((QuickAction) quickActionAdapter.items.get(position)).key;
                    HomeFragment homeFragment = (HomeFragment) hostRef.host;
                    switch (itemCode) {
                        case "update_products":
                            // Nothing is shown when homeFragment.getContext() returns null; the same call
                            // then supplies the constructor argument for the layout and the
                            // builder.
                            if (homeFragment.getContext() == null) {
                                return;
                            }
                            final String[] labels = {homeFragment.getString(R.string.home_sync_mode_incremental), homeFragment.getString(R.string.home_sync_mode_full)};
                            final String[] descs = {homeFragment.getString(R.string.home_sync_mode_incremental_desc), homeFragment.getString(R.string.home_sync_mode_full_desc)};
                            // selectedIdx is a one-element array that starts at the fragment's
                            // current sync mode. The same array goes to every card's click handler
                            // and to the start button's action, so all of them share one current
                            // value.
                            final int[] selectedIdx = {homeFragment.syncMode};
                            float dp = homeFragment.getResources().getDisplayMetrics().density;
                            LinearLayout layout = new LinearLayout(homeFragment.getContext());
                            layout.setOrientation(LinearLayout.VERTICAL);
                            int pad12 = (int) (12f * dp);
                            layout.setPadding(pad12, (int) (4f * dp), pad12, 0);
                            final LinearLayout[] cards = new LinearLayout[2];
                            final RadioButton[] radios = new RadioButton[2];
                            // Two option cards are built, index 0 from the incremental strings and
                            // index 1 from the full ones. The card whose index equals selectedIdx
                            // gets the checked radio and the selected background; sync mode 1
                            // marks the second card.
                            for (int i = 0; i < 2; i++) {
                                LinearLayout card = (LinearLayout) homeFragment.getLayoutInflater().inflate(R.layout.view_update_mode_option, layout, false);
                                TextView titleTv = card.findViewById(R.id.option_title);
                                TextView descTv = card.findViewById(R.id.option_desc);
                                RadioButton radio = card.findViewById(R.id.option_radio);
                                titleTv.setText(labels[i]);
                                descTv.setText(descs[i]);
                                radio.setChecked(i == selectedIdx[0]);
                                card.setBackgroundResource(i == selectedIdx[0]
                                        ? R.drawable.sync_mode_option_selected : R.drawable.sync_mode_option_unselected);
                                card.setOnClickListener(new SyncModeOptionClick(selectedIdx, i, cards, radios));
                                // Only the second card gets new layout params with an 8 dp top
                                // margin to space it from the first. The first card keeps the
                                // params from inflation.
                                if (i > 0) {
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    lp.topMargin = (int) (8f * dp);
                                    card.setLayoutParams(lp);
                                }
                                // The handlers receive the arrays before every slot is filled, but
                                // the loop completes both slots before the dialog is shown.
                                cards[i] = card;
                                radios[i] = radio;
                                layout.addView(card);
                            }
                            DialogBuilder b = new DialogBuilder(homeFragment.getContext());
                            DialogParams catalogParams = (DialogParams) b.params;
                            catalogParams.title = homeFragment.getString(R.string.home_update_catalog_title);
                            catalogParams.message = homeFragment.getString(R.string.home_update_catalog_msg);
                            b.setView(layout);
                            b.setPositiveButton(homeFragment.getString(R.string.home_update_catalog_start),
                                    new DialogClickHandler(homeFragment, selectedIdx, (byte) 3));
                            b.setNegativeButton(homeFragment.getString(R.string.dialog_btn_cancel), null);
                            b.show();
                            return;
                        case "export":
                            // Export and batch delete each just start their activity.
                            homeFragment.startActivity(new Intent(homeFragment.getActivity(), DataBackupActivity.class));
                            return;
                        case "batch_delete":
                            homeFragment.startActivity(new Intent(homeFragment.getActivity(), BatchOperationActivity.class));
                            return;
                        case "scan":
                            // Scanning starts only when the hosting activity is the main activity;
                            // otherwise the click is ignored.
                            if ((homeFragment.getActivity()) instanceof MainActivity) {
                                ((MainActivity) (homeFragment.getActivity())).openBarcodeScanner();
                                return;
                            }
                            return;
                        case "check_entry":
                            Intent intent = new Intent();
                            // The check entry is launched by class name in another package, so it
                            // relies on that activity being installed and resolvable when started.
                            intent.setClassName(homeFragment.requireContext(), "com.example.hxhcheckapp.SplashScreenActivity");
                            homeFragment.startActivity(intent);
                            return;
                    }
                }
                return;
            }
            case 15: {
                RecordListAdapter recordListAdapter = (RecordListAdapter) this.host;
                Order order = (Order) this.data;
                // Nothing happens unless the adapter's dao field holds a callback; that callback
                // supplies the fragment that builds the detail dialog.
                ResultCallback2 listener = (ResultCallback2) recordListAdapter.dao;
                if (listener != null) {
                    PriceQueryFragment fragment = listener.fragment;
                    DecimalFormat decimalFormat = PriceQueryFragment.priceFormat;
                    View inflate = fragment.getLayoutInflater().inflate(R.layout.check_dialog_retail_order_detail, null);
                    TextView tvOrderNo = inflate.findViewById(R.id.check_tv_detail_order_no);
                    TextView tvStatus = inflate.findViewById(R.id.check_tv_detail_status);
                    TextView tvMeta = inflate.findViewById(R.id.check_tv_detail_meta);
                    TextView tvPaymentSummary = inflate.findViewById(R.id.check_tv_detail_payment_summary);
                    TextView tvNote = inflate.findViewById(R.id.check_tv_detail_note);
                    TextView tvItemSummary = inflate.findViewById(R.id.check_tv_detail_item_summary);
                    MaterialButton btnVoid = inflate.findViewById(R.id.check_btn_void_order);
                    MaterialButton btnReverse = inflate.findViewById(R.id.check_btn_reverse_order);
                    tvOrderNo.setText(order.orderNo);
                    String time = order.time;
                    String operator = order.operator;
                    // The meta line is formatted from time, operator, the amount through
                    // PRICE_FORMAT, item count and quantity, in that argument order.
                    tvMeta.setText(fragment.getString(R.string.check_order_meta, time, operator, PriceQueryFragment.priceFormat.format(order.amount), Integer.valueOf(order.itemCount), Integer.valueOf(order.quantity)));
                    tvNote.setText(TextUtils.isEmpty(order.note) ? fragment.getString(R.string.check_order_note_none) : fragment.getString(R.string.check_order_note_prefix, order.note));
                    int oderStatusColor;
                    String statusText;
                    // Badge text and tint: VOIDED uses the error colour and REVERSED the warning
                    // colour. Any other status, including null, shows the normal badge in the
                    // success colour.
                    if ("VOIDED".equals(order.status)) {
                        statusText = fragment.getString(R.string.check_order_status_voided_badge);
                        oderStatusColor = fragment.requireContext().getColor(R.color.check_error);
                    } else if ("REVERSED".equals(order.status)) {
                        statusText = fragment.getString(R.string.check_order_status_reversed_badge);
                        oderStatusColor = fragment.requireContext().getColor(R.color.check_warning);
                    } else {
                        statusText = fragment.getString(R.string.check_ui_status_normal);
                        oderStatusColor = fragment.requireContext().getColor(R.color.check_success);
                    }
                    tvStatus.setText(statusText);
                    tvStatus.setBackgroundTintList(ColorStateList.valueOf(oderStatusColor));
                    final AlertDialog detailDialog = new AlertDialog.Builder(fragment.requireContext(), R.style.check_CustomAlertDialog)
                            .setTitle(fragment.getString(R.string.check_order_detail_title))
                            .setView(inflate)
                            .setPositiveButton(fragment.getString(R.string.check_ui_close), null)
                            .create();
                    // Void and reverse are only offered for orders still in normal state.
                    int showActions = ("NORMAL".equals(order.status) || TextUtils.isEmpty(order.status)) ? 1 : 0;
                    // showActions is 1 for a NORMAL, null or empty status and 0 otherwise. A
                    // VOIDED or REVERSED order therefore hides both buttons and gets no listeners.
                    btnVoid.setVisibility(showActions != 0 ? View.VISIBLE : View.GONE);
                    btnReverse.setVisibility(showActions != 0 ? View.VISIBLE : View.GONE);
                    if (showActions != 0) {
                        // Both handlers receive the order and the dialog, and codes 0 and 1 select
                        // void or reverse.
                        btnVoid.setOnClickListener(new OrderActionClick(fragment, order, detailDialog, (byte) 0));
                        btnReverse.setOnClickListener(new OrderActionClick(fragment, order, detailDialog, (byte) 1));
                    }
                    // The dialog is shown first. The payment and item summaries are filled in
                    // afterwards through the async order task, whose two callbacks both receive
                    // those TextViews.
                    detailDialog.show();
                    BackgroundExecutor.execute(new OrderTask(fragment, order, (byte) 1), new OrderSummaryCallback(fragment, tvPaymentSummary, order, tvItemSummary),
                            new DispatchTask(fragment, tvPaymentSummary, tvItemSummary, (byte) 13));
                    return;
                }
                return;
            }
            case 16: {
                RuleViewHolder ruleHolder = (RuleViewHolder) this.host;
                KeywordEntry entry = (KeywordEntry) this.data;
                // The holder's owner listener must be a ReloadRulesAction; when it is null, the
                // delete click does nothing.
                ReloadRulesAction session = (ReloadRulesAction) ruleHolder.owner.listener;
                if (session != null) {
                    final String text = entry.keyword;
                    SettingsActivity settingsActivity = (SettingsActivity) session.target;
                    // Rules are loaded fresh and entries matched by a MatchPredicate built from
                    // the keyword are removed. The list is saved before the settings screen
                    // refreshes and shows the confirmation.
                    ArrayList targetRules = ReturnRules.loadRules(settingsActivity);
                    targetRules.removeIf(new MatchPredicate(text, (byte) 15));
                    ReturnRules.save(settingsActivity, targetRules);
                    int[] itemIds = SettingsActivity.ITEM_IDS;
                    settingsActivity.refreshRulesList();
                    ToastHelper.getInstance().showSuccess(settingsActivity, settingsActivity.getString(R.string.settings_rule_deleted));
                    return;
                }
                return;
            }
            case 17: {
                SnackbarBuilder popup = (SnackbarBuilder) this.host;
                ((View.OnClickListener) this.data).onClick(view);
                popup.dismiss(1);
                return;
            }
            case 18: {
                TotpAdapter adapter = (TotpAdapter) this.host;
                TotpEntry totpEntry = (TotpEntry) this.data;
                Context context = adapter.activity;
                byte[] secret = totpEntry.secret;
                // Entries without a secret are ignored silently.
                if (secret == null) {
                    return;
                }
                DigestParams params = totpEntry.params;
                // The code is generated for the current wall-clock time with the entry's
                // algorithm, digit count and period. An empty result counts as failure and shows
                // an error toast without touching the clipboard.
                String code = OtpUriParser.generateCode(secret, params.algorithm, params.digits, params.keyLength, System.currentTimeMillis());
                if (code.isEmpty()) {
                    ToastHelper.getInstance().showError(context, context.getString(R.string.ui_totp_code_gen_failed));
                    return;
                }
                // If the clipboard service is missing, the code is not copied, but the success
                // toast, which includes the code itself, is still shown.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.ui_totp_clip_label), code));
                }
                ToastHelper.getInstance().showSuccess(context, context.getString(R.string.ui_totp_code_copied_fmt, code));
                return;
            }
            default: {
                // Every code outside 0 to 18 lands here. The pending dialog is dismissed first and
                // scanning resumes afterwards.
                WebLoginScannerActivity scannerActivity = (WebLoginScannerActivity) this.host;
                InviteDialog pendingDialog = (InviteDialog) this.data;
                int resultNone = WebLoginScannerActivity.RESULT_NONE;
                pendingDialog.dismiss();
                scannerActivity.resumeScanning();
                return;
            }
        }
    }

}
