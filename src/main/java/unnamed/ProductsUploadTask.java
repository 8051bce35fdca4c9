/*
 * Uploads catalogue rows (barcode, name, returnable) to the team's cloud records after a local
 * catalogue update, then reports on the UI thread. Kind 0 sends every usable product, kind 1 only
 * the changed ones.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseException;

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
        String text;
        int type;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("userId", userId);
            params.put("userName", userName);
            params.put("isAdmin", isAdmin);
            params.put("fullSync", kind == 0);
            params.put("products", rows);
            ParseManager.getInstance().callTeam("updateProductInfo", teamId, userId, params);
            text = context.getString(R.string.home_update_sync_done, String.valueOf(updatedCount), String.valueOf(rows.size()));
            type = 1;
        } catch (ParseException e) {
            text = e.getCode() == ParseException.CONNECTION_FAILED
                    ? context.getString(R.string.home_update_local_done_net_fail)
                    : context.getString(R.string.home_update_local_done_cloud_err, e.getMessage());
            type = 2;
        } catch (Exception e) {
            text = context.getString(R.string.home_update_local_done_cloud_err, String.valueOf(e.getMessage()));
            type = 2;
        }
        Activity activity = fragment.getHostActivity();
        if (activity != null) {
            final String message = text;
            final int feedback = type;
            activity.runOnUiThread(() -> SnackbarHelper.show2(context, message, false, feedback));
        }
    }
}
