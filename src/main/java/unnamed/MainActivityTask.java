/*
 * Runs one of eighteen actions against a MainActivity, chosen by the mode byte given at
 * construction, so one Runnable type can be posted for many small jobs. Most modes touch views or
 * dialogs and must run on the UI thread. Modes 8 and 12 instead do blocking cloud or database work
 * and hand their outcome back through runOnUiThread with follow-up tasks: MainActivityCountTask,
 * ActivityPayloadTask, or this class with mode 15. Dialog and progress modes first check that the
 * activity is neither finishing nor destroyed, and otherwise do nothing. Any mode outside 0 to 17
 * runs the team sync start-up in the default branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.RequestSigner;
import com.example.hxhapp.security.EncryptionUtils;
import com.parse.ParseCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class MainActivityTask implements Runnable {
    /**
     * Selects the branch in run(). Byte values 0 to 17 each have their own case, and every other
     * value, negative ones included, takes the default branch.
     */
    public final byte mode;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, byte b) {
        this.mode = b;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Pattern pattern = MainActivity.PATTERN;
                // This guard is shared by the dialog and progress modes. An update on a finishing
                // or destroyed activity is skipped rather than attempted, since showing a window
                // for an activity that is going away fails on Android.
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.activity.progressDialog.c();
                    break;
                }
                break;
            case 1:
                Pattern pattern2 = MainActivity.PATTERN;
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.activity.progressDialog.c();
                    SnackbarHelper.showShort(this.activity, "\u5bfc\u5165\u5931\u8d25\uff1a\u538b\u7f29\u5305\u4e2d\u672a\u627e\u5230HXHcommodity.xls\u6216HXHcommodity.xlsx");
                    break;
                }
                break;
            case 2:
                Pattern pattern3 = MainActivity.PATTERN;
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    EditText editText = new EditText(this.activity);
                    editText.setText(this.activity.downloadUrl);
                    // The field is prefilled with activity.downloadUrl so the user can edit the
                    // rejected address. The positive button hands the edited text to
                    // MainInputDialogListener mode 0, and the negative button goes to
                    // MainDialogClickListener mode 2.
                    new AlertDialog.Builder(this.activity, R.style.CustomAlertDialog).setTitle("\u4e0b\u8f7d\u5931\u8d25").setMessage("\u5730\u5740\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u8f93\u5165").setView(editText).setPositiveButton("\u91cd\u8bd5", new MainInputDialogListener(this.activity, editText, (byte) 0)).setNegativeButton("\u53d6\u6d88", new MainDialogClickListener(this.activity, (byte) 2)).show();
                    break;
                }
                break;
            case 3:
                Pattern pattern4 = MainActivity.PATTERN;
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    // The positive button routes to MainDialogClickListener mode 0 and the
                    // negative button to mode 1 of the same listener.
                    new AlertDialog.Builder(this.activity).setTitle("\u5fd8\u8bb0\u6062\u590d\u7801\uff1f").setMessage("\u53ef\u4ee5\u89e3\u9664\u672c\u673a\u7684\u65e7\u7ed1\u5b9a\u5e76\u91cd\u65b0\u7ed1\u5b9a\uff0c\u6210\u529f\u540e\u4f1a\u751f\u6210\u4e00\u4e2a\u65b0\u7684\u4e2a\u4eba\u6570\u636e\u6062\u590d\u7801\uff0c\u8bf7\u53ca\u65f6\u622a\u56fe\u4fdd\u5b58\u3002\n\n\u60a8\u539f\u6765\u7684\u4e2a\u4eba\u6570\u636e\u4ecd\u4fdd\u5b58\u5728\u4e91\u7aef\uff0c\u4e0d\u4f1a\u4e22\u5931\u3002\n\n\u5982\u679c\u8fd8\u80fd\u627e\u56de\u4e4b\u524d\u4fdd\u5b58\u7684\u6062\u590d\u7801\uff0c\u5efa\u8bae\u4f18\u5148\u8f93\u5165\u6062\u590d\u7801\u3002").setPositiveButton("\u89e3\u9664\u5e76\u91cd\u65b0\u7ed1\u5b9a", new MainDialogClickListener(this.activity, (byte) 0)).setNegativeButton("\u518d\u60f3\u60f3", new MainDialogClickListener(this.activity, (byte) 1)).show();
                    break;
                }
                break;
            case 4:
                Pattern pattern5 = MainActivity.PATTERN;
                // The date icon is clicked programmatically only while the activity is not busy.
                // Otherwise the request is dropped, not queued.
                if (!this.activity.busy) {
                    this.activity.dateIcon.performClick();
                    break;
                }
                break;
            case 5:
                Pattern pattern6 = MainActivity.PATTERN;
                this.activity.syncTeamData();
                break;
            case 6:
                Pattern pattern7 = MainActivity.PATTERN;
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    // Modes 6 and 7 differ only in the message text. Both reset the progress value
                    // to 0 before calling i(), whereas mode 17 calls i() alone and keeps the
                    // current message and value.
                    this.activity.progressDialog.g("\u6b63\u5728\u4e0b\u8f7d\u5546\u54c1\u6570\u636e...");
                    this.activity.progressDialog.h(0);
                    this.activity.progressDialog.i();
                    break;
                }
                break;
            case 7:
                Pattern pattern8 = MainActivity.PATTERN;
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.activity.progressDialog.g("\u6b63\u5728\u4ece\u670d\u52a1\u5668\u83b7\u53d6\u5546\u54c1\u6570\u636e...");
                    this.activity.progressDialog.h(0);
                    this.activity.progressDialog.i();
                    break;
                }
                break;
            case 8:
                Pattern pattern9 = MainActivity.PATTERN;
                // downloadCatalog blocks until the server answers, so this mode must run off the
                // UI thread. Its results come back only through runOnUiThread.
                try {
                    // The count it returns is shown by MainActivityCountTask mode 3 on the UI thread.
                    int i = downloadCatalog(this.activity.getApplicationContext());
                    this.activity.runOnUiThread(new MainActivityCountTask((byte) 3, this.activity, i));
                    break;
                } catch (Exception e) {
                    Log.e("MainActivity", "\u4e91\u7aef\u89e3\u5bc6\u5bfc\u5165\u5931\u8d25", e);
                    // ActivityPayloadTask mode 12 receives the exception itself, on the UI thread.
                    this.activity.runOnUiThread(new ActivityPayloadTask(this.activity, e, (byte) 12));
                    break;
                }
            case 9:
                Pattern pattern10 = MainActivity.PATTERN;
                this.activity.playStickyEntrance();
                break;
            case 10:
                Pattern pattern11 = MainActivity.PATTERN;
                SnackbarHelper.showShort(this.activity, "\u6570\u636e\u5e93\u5df2\u5347\u7ea7\uff0c\u652f\u6301\u8f6f\u5220\u9664\u529f\u80fd");
                break;
            case 11:
                Pattern pattern12 = MainActivity.PATTERN;
                SnackbarHelper.show(this.activity, "\u68c0\u6d4b\u5230\u65e7\u7248\u672c\u6570\u636e\u5e93\uff0c\u90e8\u5206\u65b0\u529f\u80fd\u53ef\u80fd\u4e0d\u53ef\u7528", true, 1);
                break;
            case 12:
                Pattern pattern13 = MainActivity.PATTERN;
                try {
                    // This is a blocking read on the product DAO's database, with ExportState mode
                    // 8 as the work. The result is cast to a list of strings without checking the
                    // element types.
                    List<String> result = (List) DatabaseRunner.run((AppDatabase_Impl) ((ProductDaoImpl) this.activity.productDao).database, true, false, new ExportState((byte) 8));
                    ArrayList arrayList = new ArrayList();
                    // This fixed entry always comes first, even when the query returns nothing. It
                    // is the same string that heads the fallback list in mode 15.
                    arrayList.add("\u5176\u4ed6");
                    if (result != null && !result.isEmpty()) {
                        for (String str : result) {
                            // Null entries, blank entries and copies of the fixed entry are
                            // dropped, but other repeats are kept. For example, ["A", "  ", null,
                            // fixed entry, "A"] becomes [fixed entry, "A", "A"].
                            if (str != null && !str.trim().isEmpty() && !"\u5176\u4ed6".equals(str)) {
                                arrayList.add(str);
                            }
                        }
                    }
                    this.activity.runOnUiThread(new ActivityPayloadTask(this.activity, arrayList, (byte) 11));
                    break;
                } catch (Exception e2) {
                    // Any failure in the query falls back to mode 15 of this class, which installs
                    // the built-in category list instead.
                    this.activity.runOnUiThread(new MainActivityTask(this.activity, (byte) 15));
                    break;
                }
            case 13:
                Pattern pattern14 = MainActivity.PATTERN;
                this.activity.applyBottomInsets();
                break;
            case 14:
                Pattern pattern15 = MainActivity.PATTERN;
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    EditText editText2 = new EditText(this.activity);
                    editText2.setHint("\u8bf7\u8f93\u5165\u4e2a\u4eba\u6570\u636e\u6062\u590d\u7801");
                    // 4097 is InputType.TYPE_CLASS_TEXT combined with
                    // TYPE_TEXT_FLAG_CAP_CHARACTERS, so typed letters are capitalised.
                    editText2.setInputType(4097);
                    String str2 = null;
                    try {
                        // A stored code under personal_recovery_code is read back to prefill the
                        // field. A read failure is ignored and leaves the field empty, as does a
                        // blank stored value.
                        str2 = EncryptionUtils.getSecureData(this.activity, "personal_recovery_code");
                    } catch (Exception e3) {
                    }
                    if (str2 != null && !str2.trim().isEmpty()) {
                        editText2.setText(str2);
                    }
                    // The positive button sends the entered text to MainInputDialogListener mode
                    // 1, and the neutral button goes to MainDialogClickListener mode 10. The
                    // negative button has no listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(this.activity).setTitle("\u91cd\u65b0\u7ed1\u5b9a\u672c\u673a").setMessage("\u68c0\u6d4b\u5230\u672c\u673a\u8bbe\u5907\u5bc6\u94a5\u5df2\u66f4\u6362\uff08\u5378\u8f7d\u91cd\u88c5/\u6062\u590d\u51fa\u5382\uff09\u3002\u8f93\u5165\u4fdd\u5b58\u8fc7\u7684\u4e2a\u4eba\u6570\u636e\u6062\u590d\u7801\u5373\u53ef\u91cd\u65b0\u7ed1\u5b9a\u5e76\u7ee7\u7eed\u540c\u6b65\u3002").setView(editText2).setPositiveButton("\u91cd\u65b0\u7ed1\u5b9a", new MainInputDialogListener(this.activity, editText2, (byte) 1)).setNeutralButton("\u5fd8\u8bb0\u6062\u590d\u7801", new MainDialogClickListener(this.activity, (byte) 10)).setNegativeButton("\u53d6\u6d88", null).show();
                    break;
                }
                break;
            case 15:
                Pattern pattern16 = MainActivity.PATTERN;
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_dropdown_item_1line, new String[]{"\u5176\u4ed6", "\u997c\u5e72\u9762\u5305", "\u65b9\u4fbf\u98df\u54c1", "\u719f\u98df\u8c03\u5473", "\u6c34/\u996e\u6599/\u725b\u5976", "\u7cd6\u679c\u69df\u6994", "\u7279\u4ea7\u7c7b", "\u4f11\u95f2\u98df\u54c1", "\u751f\u6d3b\u7528\u54c1", "\u70df\u9152\u8336", "\u5446\u5496\u9879\u76ee", "\u4e2a\u4eba\u62a4\u7406\u7528\u54c1"});
                // The same adapter instance is kept on the activity and attached to categoryInput,
                // replacing whatever adapter the field had before.
                this.activity.categoryAdapter = arrayAdapter;
                this.activity.categoryInput.setAdapter(arrayAdapter);
                break;
            case 16:
                Pattern pattern17 = MainActivity.PATTERN;
                this.activity.showMessage("\u540c\u6b65\u5f02\u5e38\uff0c\u5df2\u52a0\u5165\u79bb\u7ebf\u961f\u5217");
                break;
            case 17:
                Pattern pattern18 = MainActivity.PATTERN;
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.activity.progressDialog.i();
                    break;
                }
                break;
            default:
                Pattern pattern19 = MainActivity.PATTERN;
                try {
                    // teamSync is assigned before the team check, so it is set even when no team
                    // is selected. The two start calls run only for a non-empty team id.
                    this.activity.notificationManager = RealTimeNotificationManager.getInstance(this.activity);
                    String currentTeamId = this.activity.getCurrentTeamId();
                    if (!currentTeamId.isEmpty()) {
                        RealTimeDataSync.getInstance(this.activity).start(currentTeamId);
                        this.activity.notificationManager.startPolling(currentTeamId);
                    }
                    // The SyncCallback mode 17 notifier is installed whatever the team id is. Any
                    // exception in this block is swallowed so that the sync below still runs.
                    this.activity.notificationManager.pendingNotifier = new SyncCallback((byte) 17);
                } catch (Exception e4) {
                }
                try {
                    // If syncTeamData throws, the outer catch skips both refreshTeamData and
                    // initOfflineCleanup. A failure in the inner block, by contrast, is swallowed,
                    // so initOfflineCleanup still runs.
                    this.activity.syncTeamData();
                    try {
                        this.activity.realTimeDataSync = RealTimeDataSync.getInstance(this.activity);
                        this.activity.refreshTeamData();
                    } catch (Exception e5) {
                    }
                    this.activity.initOfflineStore();
                    break;
                } catch (Exception e6) {
                    break;
                }
        }
    }

    /*
     * Mode 8's download, also run by the modern dashboard's 更新商品目录: the cloud catalogue of
     * schema main, saved as products. Returns how many were saved; a failed reply throws.
     */
    public static int downloadCatalog(Context context) throws Exception {
        HashMap hashMap = new HashMap();
        hashMap.put("schema", "main");
        // attachSignature receives the mutable map, so any fields it adds are sent along with
        // schema=main.
        RequestSigner.attachSignature(context, hashMap);
        HashMap hashMap2 = (HashMap) ParseCloud.callFunction("downloadAndParseCatalog", hashMap);
        // Success needs a non-null reply whose success entry is exactly Boolean.TRUE. A missing
        // entry, the string "true" or any other value counts as failure.
        if (hashMap2 != null && Boolean.TRUE.equals(hashMap2.get("success"))) {
            // The products entry is passed unchecked to importServerProducts.
            return MainActivity.importServerProducts(context, hashMap2.get("products"));
        }
        // A failed reply is turned into an exception so it shares the caller's catch path with
        // network and Parse errors. The message is a fixed text when the reply is null; otherwise
        // it is the error entry through String.valueOf, which gives "null" when that entry is
        // missing.
        throw new IllegalStateException(hashMap2 == null ? "\u670d\u52a1\u5668\u65e0\u54cd\u5e94" : String.valueOf(hashMap2.get("error")));
    }
}
