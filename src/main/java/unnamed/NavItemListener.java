/*
 * The check app's drawer: its four destinations select the bottom bar's page; the tools download
 * and import the commodity list, import a file, open the batch history, the stocktake comparison
 * and the shift summary.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.BatchHistoryActivity;
import com.example.hxhcheckapp.CheckBatchDiffActivity;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.example.hxhcheckapp.RetailShiftSummaryActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Maps each drawer item id to one action and reports whether the id was handled.
 */
public final class NavItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivityWithNav activity;
    public final byte kind;

    public NavItemListener(MainActivityWithNav activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The drawer is closed before any branch runs, so it closes even for an id that falls
        // through to false.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // These four ids are shared with the bottom bar, so selecting that item there lets the
        // bottom bar's own selection handling switch the page, the same as a tap on it.
        if (id == R.id.check_nav_scan || id == R.id.check_nav_price_query || id == R.id.check_nav_records || id == R.id.check_nav_settings) {
            activity.bottomNavigation.setSelectedItemId(id);
        } else if (id == R.id.check_drawer_download) {
            activity.downloadCommodityFile();
        } else if (id == R.id.check_drawer_import) {
            // The picker asks for any MIME type that can be opened as a stream; the chosen
            // document comes back to the activity's onActivityResult under request code 501.
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            activity.startActivityForResult(pick, 501);
        } else if (id == R.id.check_drawer_history) {
            // History, comparison and shift summary each open as a separate activity on top of
            // this one.
            activity.startActivity(new Intent(activity, BatchHistoryActivity.class));
        } else if (id == R.id.check_drawer_diff) {
            activity.startActivity(new Intent(activity, CheckBatchDiffActivity.class));
        } else if (id == R.id.check_drawer_shift_summary) {
            activity.startActivity(new Intent(activity, RetailShiftSummaryActivity.class));
        } else {
            // False tells NavigationView the item was not handled, so it is not marked selected.
            return false;
        }
        // Every matched branch reaches here, so all known ids report the selection as handled.
        return true;
    }
}
