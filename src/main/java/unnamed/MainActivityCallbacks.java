/*
 * Callbacks bound to MainActivityWithNav, with actionKind choosing what onSuccess does. The object
 * applies the bottom system inset to the activity's margins and forwards bottom-navigation taps.
 * produce merges records that share a barcode and returns the merge count. In onSuccess, the
 * default kind reports that count and refreshes fragments; kind 2 shows an old-records warning
 * with a view action.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.AppDatabase_Impl;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.google.android.material.snackbar.Snackbar;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class MainActivityCallbacks implements NavigationListener, OnApplyWindowInsetsListener, ValueProducer, BackgroundTask2 {
    public final byte actionKind;
    public final MainActivityWithNav activity;

    public MainActivityCallbacks(MainActivityWithNav activity, byte actionKind) {
        this.actionKind = actionKind;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat insetValues = windowInsets;

        // Bottom inset for inset type 2, falling back to type mask 519
        int bottomInset = insetValues.getInsets(2).bottom;
        if (bottomInset == 0) {
            bottomInset = insetValues.getInsets(519).bottom;
        }

        // A fallback is used only when both inset queries gave 0 and the activity isn't immersive:
        // the platform navigation_bar_height dimension if it exists, else 48dp, which is 144px at
        // density 3.0.
        if (bottomInset == 0 && !activity.immersiveMode) {
            // Fallback: detect navigation bar by resource dimension
            Resources res = activity.getResources();
            int navResId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (navResId > 0) {
                bottomInset = res.getDimensionPixelSize(navResId);
            } else {
                bottomInset = (int) (48 * res.getDisplayMetrics().density);
            }
        }

        Log.w("FeatureCheck", "Nav bar inset applied: " + bottomInset + "px");
        // The value is stored before updateBottomMargins runs, which reads it.
        activity.extraBottomMargin = bottomInset;
        activity.updateBottomMargins();

        // Returns the insets unconsumed so child views still receive them.
        return windowInsets;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.bottomNavigation.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP);
        return activity.navigateTo(item.getItemId());
    }

    @Override
    public Object call() {
        BatchDao retailOrderDao = AppDatabase.getInstance(activity).getRetailOrderDao();

        // Groups all records by barcode and skips groups smaller than two. In each remaining group
        // a primary is picked and updated with mode 0, then every other record gets mode 1 and is
        // counted; a group of three adds 2. Each update runs in its own transaction, so a failure
        // midway leaves earlier updates committed. The result is 0 when the DAO is null or fewer
        // than two records exist.
        int mergeCount = 0;
        if (retailOrderDao != null) {
            AppDatabase_Impl database = (AppDatabase_Impl) retailOrderDao.database;

            List<StocktakeRecord> orders = retailOrderDao.getAllRecords();

            if (orders != null && orders.size() >= 2) {
                for (List<StocktakeRecord> productSnaps : (Collection<List<StocktakeRecord>>) BarcodeGrouping.groupByBarcode(orders).values()) {
                    if (productSnaps.size() < 2) {
                        continue;
                    }

                    StocktakeRecord orderEntity = BarcodeGrouping.pickPrimary(productSnaps, true);
                    DatabaseTransaction.run(database, false, true, new StocktakeWrite(retailOrderDao, orderEntity, (byte)0));

                    for (StocktakeRecord orderEntity2 : productSnaps) {
                        // Matching by id skips the primary even when other records in its group
                        // are equal to it.
                        if (orderEntity2.id != orderEntity.id) {
                            DatabaseTransaction.run(database, false, true, new StocktakeWrite(retailOrderDao, orderEntity2, (byte)1));
                            mergeCount++;
                        }
                    }
                }
            }
        }

        return mergeCount;
    }

    @Override
    public void onSuccess(Object o) {
        switch(actionKind) {
            default:
                MainActivityWithNav activity = this.activity;
                Integer mergeCount = (Integer) o;

                // The repair flag is written on every completion, including a count of 0.
                PrefsHolder.getDefaultSharedPreferences(activity).edit().putBoolean("duplicate_barcode_repair_done", true).apply();
                if (mergeCount != null && mergeCount > 0) {
                    // Fragments are found by tag and refreshed only when present and of the
                    // expected type.
                    Fragment scanFragment = activity.getSupportFragmentManager().findFragmentByTag("destination_scan");
                    if (scanFragment instanceof BarcodeCheckFragment) {
                        ((BarcodeCheckFragment) scanFragment).loadProductList();
                    }

                    Fragment recordsFragment = activity.getSupportFragmentManager().findFragmentByTag("destination_records");
                    if (recordsFragment instanceof CheckBatchesFragment) {
                        CheckBatchesFragment checkBatchesFragment = (CheckBatchesFragment) recordsFragment;

                        // The batch reload starts only once the fragment's dao is set, and runs
                        // through BackgroundExecutor with two ExportCallbacks.
                        if (checkBatchesFragment.dao != null) {
                            BackgroundExecutor.execute(
                                    new ExportCallbacks(checkBatchesFragment, (byte)0),
                                    new ExportCallbacks(checkBatchesFragment, (byte)2),
                                    null
                            );
                        }
                    }

                    View rootView = activity.findViewById(android.R.id.content);
                    if (rootView != null) {
                        SnackbarHelper2.showSuccess(rootView, activity.getString(R.string.check_duplicate_barcodes_merged, mergeCount));
                    }
                }
                break;

            case 2:
                MainActivityWithNav activity2 = this.activity;
                Long oldRecordCount = (Long) o;

                if (oldRecordCount != null) {
                    View rootView = activity2.findViewById(android.R.id.content);

                    if (rootView != null) {

                        String formattedText = String.format(Locale.getDefault(), activity2.getString(R.string.check_old_records_warning, oldRecordCount));
                        // Duration 0 is given here but replaced by 8000 before show.
                        Snackbar snackbar = Snackbar.make(rootView, formattedText, 0);

                        String actionText = activity2.getString(R.string.check_action_view);
                        ClickDispatcher dispatcher = new ClickDispatcher(activity2, (byte)6);
                        // setAction shows the action button only for non-empty text.
                        snackbar.setAction(actionText, dispatcher);
                        snackbar.setActionTextColor(activity2.getColor(R.color.check_accent));
                        snackbar.setDuration(8000);
                        snackbar.show();
                    }
                }
                break;
        }
    }
}
