/*
 * Serves several dialog buttons with one listener class, choosing the action by the kind byte and
 * casting the four untyped slots to what that kind expects. Kind 0 validates a manually entered
 * authenticator secret and queues a save task. Kinds 1 and 2 turn one-element year, month and day
 * arrays into a date string, for a callback or for the main screen. Kinds 3 to 5 form a chain:
 * picking an area opens an add or delete dialog, whose buttons are new listeners of kinds 4 and 5.
 * The default kind resets two invite flags and the password label.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    
    /**
     * Must match the slot contents; a listener built with the wrong kind fails with a
     * ClassCastException on click.
     */
    public final byte kind;
    
    public final Object target, extra1, extra2, extra3;
    
    public DialogClickListener(Object target, Object extra1, Object extra2, Object extra3, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }
    
    /**
     * Only the arrays are stored, so the values a picker has written into element 0 by click time
     * are the ones formatted.
     */
    public DialogClickListener(int[] year, int[] month, int[] day, DateSink callback) {
        kind = 1;
        Locale locale = Locale.CHINA;
        this.target = year;
        this.extra1 = month;
        this.extra2 = day;
        this.extra3 = callback;
    }
    
    /**
     * Element 0 of each array is also read only at click time, not copied here.
     */
    public DialogClickListener(MainActivity target, int[] year, int[] month, int[] day) {
        kind = 2;
        Locale locale = Locale.CHINA;
        this.target = target;
        this.extra1 = year;
        this.extra2 = month;
        this.extra3 = day;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                AuthenticatorActivity activity = (AuthenticatorActivity) target;
                EditText accountInput = (EditText) extra1;
                EditText issuerInput = (EditText) extra2;
                EditText secretInput = (EditText) extra3;
                
                int i = AuthenticatorActivity.DEFAULT_MODE;
                String account = InputTextHelper.textOf(accountInput);
                String issuer = InputTextHelper.textOf(issuerInput);
                String rawSecret = secretInput.getText().toString();
                char[] alphabet = Base32.ALPHABET;
                // 转为大写并去掉空白、连字符和等号
                String secret = rawSecret != null ? rawSecret.toUpperCase(Locale.US).replaceAll("[\\s-=]", "") : "";
                
                // Earlier normalization turns " abcd efgh== " into "ABCDEFGH", and a secret made
                // only of whitespace or separators ends up empty and is rejected here.
                if (secret.isEmpty()) {
                    ToastHelper.getInstance().show(activity, activity.getString(R.string.ui_totp_secret_required));
                    return;
                }
                
                // Decoding only validates the secret; the decoded bytes are discarded and the
                // normalized text is what gets stored.
                try {
                    Base32.decode(secret);
                } catch (IllegalArgumentException e) {
                    ToastHelper.getInstance().show(activity, activity.getString(R.string.ui_totp_secret_invalid));
                    return;
                }
                
                // An empty issuer falls back to a fixed label, while an empty account is accepted
                // as is.
                String finalIssuer = issuer.isEmpty()
                        ? activity.getString(R.string.ui_totp_manual_account)
                        : issuer;
                // The algorithm and the two numeric settings are fixed at SHA1, 6 and 30 for every
                // manual entry.
                ColumnSpanLayout profile = new ColumnSpanLayout(
                        account,
                        finalIssuer,
                        secret,
                        "SHA1",
                        6,
                        30
                );
                
                String teamId = activity.teamId;
                // The team id is read from the activity at click time, and the save runs on the
                // shared task executor.
                TaskExecutor2.getInstance().execute(new SyncTask2(activity, teamId, profile, (byte) 3));
                return;
            }
            
            case 1: {
                Locale locale = Locale.CHINA;
                int[] year = (int[]) target;
                int[] month = (int[]) extra1;
                int[] day = (int[]) extra2;
                DateSink callback = (DateSink) extra3;
                Object[] format = new Object[3];
                format[0] = year[0];
                format[1] = month[0];
                format[2] = day[0];
                // The year is padded to four digits here, so year 5 gives "0005", while kind 2
                // leaves it unpadded.
                callback.accept(String.format(locale, "%04d-%02d-%02d", format));
                return;
            }
            
            case 2: {
                MainActivity activity = (MainActivity) target;
                Locale locale = Locale.CHINA;
                int[] year = (int[]) extra1;
                int[] month = (int[]) extra2;
                int[] day = (int[]) extra3;
                Pattern pattern = MainActivity.PATTERN;
                Object[] format = new Object[3];
                format[0] = year[0];
                format[1] = month[0];
                format[2] = day[0];
                // Unlike kind 1, the year is not zero-padded; only month and day get two digits.
                String dateStr = String.format(locale, "%d-%02d-%02d", format);
                
                // The date source is recorded before the field is filled.
                activity.dateSourceType = 1;
                
                activity.setTextSilently(activity.manufactureDate, dateStr);
                
                String currentShelfLifeStr = activity.shelfLife.getText().toString();
                // Shelf life is applied again with the checked unit and the current text, so it is
                // recomputed after the date has changed.
                activity.applyShelfLifeUnit(
                        activity.shelfLifeUnit.getCheckedRadioButtonId(),
                        currentShelfLifeStr
                );
                
                activity.showMessage("已填入生产日期：" + MainActivity.formatChineseDate(year[0], month[0], day[0]));
                activity.busy = false;
                return;
            }
            
            case 3: {
                MainActivity activity = (MainActivity) target;
                ArrayList areas = (ArrayList) extra1;
                ArrayList areaNames = (ArrayList) extra2;
                ArrayAdapter adapter = (ArrayAdapter) extra3;
                Pattern pattern = MainActivity.PATTERN;
                
                // The last position of areas opens the add dialog; any other position is looked up
                // in areaNames, so both lists need the same order.
                if (which == areas.size() - 1) {
                    TextView addLabel = new EditText(activity);
                    addLabel.setInputType(InputType.TYPE_CLASS_TEXT);
                    addLabel.setHint("如：C区");
                    addLabel.setTextColor(activity.getColor(R.color.text_primary));
                    
                    DialogBuilder builder = new DialogBuilder(activity, R.style.CustomAlertDialog);
                    ((DialogParams) builder.params).title = "添加新区域";
                    builder.setView(addLabel);
                    // The kind 4 listener receives the input field, the name list and the adapter,
                    // so an accepted name goes straight into the list on screen.
                    builder.setPositiveButton("添加", new DialogClickListener(activity, addLabel, areaNames, adapter, (byte) 4));
                    builder.setNegativeButton("取消", null);
                    
                    InviteDialog addDialog = builder.create();
                    addDialog.show();
                    
                    addDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.orange));
                    addDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.dialog_button_positive_bg);
                    addDialog.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(32, 16, 32, 16);
                } else {
                    String selectedArea = (String) areaNames.get(which);
                    // The two built-in areas cannot be deleted: choosing one of them opens no
                    // dialog.
                    if (!selectedArea.equals("A区") && !selectedArea.equals("B区")) {
                        DialogBuilder deleteBuilder = new DialogBuilder(activity, R.style.CustomAlertDialog);
                        DialogParams params = (DialogParams) deleteBuilder.params;
                        params.title = "删除区域";
                        params.message = "确定删除区域 \"" + selectedArea + "\" 吗？\n\n注意：已使用该区域的商品记录不会被修改。";
                        deleteBuilder.setPositiveButton("删除", new DialogClickListener(activity, selectedArea, areaNames, adapter, (byte) 5));
                        deleteBuilder.setNegativeButton("取消", null);
                        
                        InviteDialog deleteDialog = deleteBuilder.create();
                        deleteDialog.show();
                        
                        deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.orange));
                        deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.dialog_button_danger_bg);
                        deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(32, 16, 32, 16);
                        deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.text_secondary));
                    }
                }
                return;
            }
                
            case 4: {
                MainActivity activity = (MainActivity) target;
                EditText input = (EditText) extra1;
                ArrayList areas = (ArrayList) extra2;
                ArrayAdapter adapter = (ArrayAdapter) extra3;
                Pattern pattern = MainActivity.PATTERN;
                
                String areaName = InputTextHelper.textOf(input);
                // An empty name is ignored silently, and a duplicate only shows a notice. A new
                // name is saved to the stored custom list and then added to the visible list, and
                // the adapter is refreshed.
                if (!areaName.isEmpty() && !areas.contains(areaName)) {
                    ValueHolder3 saved = ValueHolder3.getInstance(activity);
                    ArrayList customAreas = saved.getCustomAreas();
                    // The stored list is checked on its own, so a name already stored is not
                    // written twice.
                    if (!customAreas.contains(areaName)) {
                        customAreas.add(areaName);
                        saved.setCustomAreas(customAreas);
                    }
                    
                    areas.add(areaName);
                    adapter.notifyDataSetChanged();
                    SnackbarHelper.showShort(activity, "已添加区域: " + areaName);
                } else if (areas.contains(areaName)) {
                    SnackbarHelper.showShort(activity, "该区域已存在");
                }
                return;
            }
                
            case 5: {
                MainActivity activity = (MainActivity) target;
                String deleteArea = (String) extra1;
                ArrayList areas = (ArrayList) extra2;
                ArrayAdapter adapter = (ArrayAdapter) extra3;
                Pattern pattern = MainActivity.PATTERN;
                
                ValueHolder3 saved = ValueHolder3.getInstance(activity);
                // Storage changes only for names other than the two built-in areas, while the
                // visible list and the adapter are updated in every case.
                if (!deleteArea.equals("A区") && !deleteArea.equals("B区")) {
                    ArrayList customAreas = saved.getCustomAreas();
                    customAreas.remove(deleteArea);
                    saved.setCustomAreas(customAreas);
                }
                
                areas.remove(deleteArea);
                adapter.notifyDataSetChanged();
                SnackbarHelper.showShort(activity, "已删除区域: " + deleteArea);
                return;
            }
                
            default: {
                // Both flags are cleared through their one-element arrays, so whoever holds the
                // arrays sees the change; the label is reset only when it is present.
                TeamFragment teamFragment = (TeamFragment) target;
                boolean[] passwordFlag = (boolean[]) extra1;
                boolean[] pendingFlag = (boolean[]) extra2;
                TextView passwordLabel = (TextView) extra3;
                passwordFlag[0] = false;
                pendingFlag[0] = false;
                if (passwordLabel != null) {
                    passwordLabel.setText(teamFragment.n(R.string.team_invite_no_password));
                }
                return;
            }
        }
    }
}
