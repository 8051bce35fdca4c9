/*
 * Uploads catalogue rows (barcode, name, returnable) to the team's cloud records after a local
 * catalogue update, then reports on the UI thread. Kind 0 sends every usable product, kind 1 only
 * the changed ones. The end of the update is shown by UpdateDoneRunnable (kind 1) or, when the
 * upload fails, ErrorToastTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.example.hxhapp.parse.ParseManager;

import java.util.HashMap;
import java.util.List;

public final class ProductsUploadTask implements Runnable {
    public final HomeFragment fragment;
    public final String teamId;
    public final String userId;
    public final Context context;
    public final List rows;
    public final String userName;
    public final boolean isAdmin;
    public final int updatedCount;
    public final byte kind;

    public ProductsUploadTask(HomeFragment fragment, String teamId, String userId, Context context, List rows, String userName, boolean isAdmin, int updatedCount, byte kind) {
        this.fragment = fragment;
        this.teamId = teamId;
        this.userId = userId;
        this.context = context;
        this.rows = rows;
        this.userName = userName;
        this.isAdmin = isAdmin;
        this.updatedCount = updatedCount;
        this.kind = kind;
    }

    @Override
    public void run() {
        Runnable report;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("userId", userId);
            params.put("userName", userName);
            params.put("isAdmin", isAdmin);
            params.put("fullSync", kind == 0);
            params.put("products", rows);
            ParseManager.getInstance().callTeam("updateProductInfo", teamId, userId, params);
            report = new UpdateDoneRunnable(fragment, context, rows.size(), updatedCount, (byte) 1);
        } catch (Exception e) {
            report = new ErrorToastTask(fragment, e, context, (byte) 0);
        }
        Activity activity = fragment.getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(report);
        }
    }
}
