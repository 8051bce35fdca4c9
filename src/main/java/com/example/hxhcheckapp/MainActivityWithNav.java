/*
 * Hosts four bottom-navigation destinations (scan, price query, records, settings) as tagged
 * fragments in one container, switching by hiding the old fragment and showing or adding the new
 * one. navigateTo is the single switching path: it records selectedNavId and calls
 * updateToolbarTitle, which in turn toggles the app bar, drawer lock and drawer indicator through
 * setAppBarEnabled. The immersiveMode flag is read by navigateTo, onBackPressed and
 * updateBottomMargins, and changed only by setImmersiveMode, which also hides the system bars and
 * bottom bar and informs the price query fragment. onCreate applies the saved theme before
 * super.onCreate, restores the selection after recreation and starts background jobs, while
 * onActivityResult and downloadCommodityFile each run their work behind a non-cancelable progress
 * dialog.
 */
package com.example.hxhcheckapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.example.hxhapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.BaseActivity;
import unnamed.CheckBatchesFragment;
import unnamed.BackgroundExecutor;
import unnamed.BarcodeCheckFragment;
import unnamed.ByteConfig;
import unnamed.DownloadCallback;
import unnamed.FragmentHost;
import unnamed.ImportCallback;
import unnamed.ImportTask;
import unnamed.MainActivityCallbacks;
import unnamed.NavItemListener;
import unnamed.PrefsHolder;
import unnamed.PriceQueryFragment;
import unnamed.RequestInterceptor;
import unnamed.BatchDao;
import unnamed.MultiTypeAdapter;

public class MainActivityWithNav extends BaseActivity {

    // Toolbar 和抽屉导航相关
    public DrawerLayout drawerLayout;
    public com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    public androidx.appcompat.widget.Toolbar toolbar;

    public AppBarLayout appBarLayout;
    public View fragmentContainer;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * downloadCommodityFile reads this field when it builds the request, so a new value affects
     * only downloads started afterwards.
     */
    public String downloadUrl = "https://downloads.example/wp-content/uploads/2025/06/commodity.xls";
    public static final int DEFAULT_FLAG;
    /**
     * -1 means no destination has been recorded yet; onBackPressed treats -1 like the scan page
     * and falls through to the system back action.
     */
    public int selectedNavId = -1;
    /**
     * Change this only through setImmersiveMode, which keeps the system bars, bottom bar
     * visibility and margins in step with it; assigning it directly leaves them out of sync.
     */
    public boolean immersiveMode = false;
    public final ByteConfig sharedState = new ByteConfig((byte) 17);
    /**
     * Extra space applied under the bottom bar and added to the container's margin in
     * updateBottomMargins; it starts at 0 and is ignored while immersive mode is on.
     */
    public int extraBottomMargin = 0;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果转发给当前显示的 Fragment
        Fragment current = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (current == null) {
            current = getSupportFragmentManager().findFragmentById(R.id.check_fragment_container);
        }
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }

        // 导入所选文件中的数据
        if (requestCode == 501 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The dialog cannot be cancelled by the user; it is handed to both callbacks below and
            // nothing in this method dismisses it.
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.check_CustomAlertDialog)
                    .setView(R.layout.check_dialog_progress)
                    .setCancelable(false)
                    .create();
            dialog.show();

            // The dialog's content view exists only after show(), so the lookup must follow it;
            // the null check covers a layout without that TextView.
            TextView message = dialog.findViewById(R.id.check_tv_message);
            if (message != null) {
                message.setText(getString(R.string.check_importing_data));
            }

            // The import task runs off the main thread; the two ImportCallback instances differ
            // only in their byte code and both hold the same dialog.
            BackgroundExecutor.execute(
                    new ImportTask(this, uri, (byte) 23),
                    new ImportCallback(this, dialog, (byte) 2),
                    new ImportCallback(this, dialog, (byte) 3)
            );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Preferences are initialised before the theme setting is read, and the night mode is set
        // before super.onCreate so the first inflation already uses it.
        PrefsHolder.initialize(this);
        // 应用主题模式：1 = 浅色，2 = 深色，-1 = 跟随系统
        String themeMode = PrefsHolder.getDefaultSharedPreferences(this).getString("theme_mode", "system");
        // Any stored value other than light or dark, including the default "system", falls to -1.
        switch (themeMode) {
            case "light":
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }
        super.onCreate(savedInstanceState);
        //启用全屏支持 (EdgeToEdge)
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.check_activity_main_with_nav);

        // 初始化视图
        drawerLayout = findViewById(R.id.check_drawer_layout);
        bottomNavigation = findViewById(R.id.check_bottom_navigation);
        appBarLayout = findViewById(R.id.check_appBarLayout);
        fragmentContainer = findViewById(R.id.check_fragment_container);
        toolbar = findViewById(R.id.check_toolbar);
        navigationView = findViewById(R.id.check_navigation_view);

        // Indicator sizes are given in dp and converted with dpToPx, e.g. a width of 58 dp on a
        // density 2.0 screen becomes 116 px.
        bottomNavigation.setItemActiveIndicatorEnabled(true);
        bottomNavigation.setItemActiveIndicatorColor(ColorStateList.valueOf(getColor(R.color.check_primary_container)));
        bottomNavigation.setItemActiveIndicatorWidth(dpToPx(58));
        bottomNavigation.setItemActiveIndicatorHeight(dpToPx(32));
        bottomNavigation.setItemActiveIndicatorMarginHorizontal(dpToPx(4));

        // All four corners get their own treatment and a 16 dp size, and all four edges an equal
        // holder, before the shape is applied to the indicator.
        ShapeAppearanceModel indicatorShape = ShapeAppearanceModel.builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(new AbsoluteCornerSize((float) dpToPx(16)))
                .setAllEdges(new EdgeTreatment())
                .build();
        bottomNavigation.setItemActiveIndicatorShapeAppearance(indicatorShape);

        View contentContainer = findViewById(R.id.check_fragment_container);
        if (contentContainer != null) {
            // Insets are listened for on the container's parent rather than the container;
            // requestApplyInsets makes the listener run now instead of waiting for the next insets
            // change.
            View coordinatorLayout = (View) contentContainer.getParent();
            if (coordinatorLayout != null) {
                MainActivityCallbacks listener = new MainActivityCallbacks(this, (byte) 1);

                ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, listener);
                coordinatorLayout.requestApplyInsets();
            }
        }

        // The toolbar must be the action bar before DrawerToggle is built, and syncState runs
        // after the toggle is registered so the indicator matches the drawer's current state.
        setSupportActionBar(toolbar);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.check_drawer_open, R.string.check_drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        bottomNavigation.setOnItemSelectedListener(new MainActivityCallbacks(this, (byte) 0));

        // A fresh start shows scan and selects it in the bottom bar. After recreation the
        // fragments are already restored, so the selection is derived from the primary fragment's
        // type without a new transaction; an unrecognised type keeps scan.
        int initialSelection = R.id.check_nav_scan;
        if (savedInstanceState == null) {
            navigateTo(R.id.check_nav_scan);
            bottomNavigation.setSelectedItemId(R.id.check_nav_scan);
        } else {
            Fragment current = getSupportFragmentManager().getPrimaryNavigationFragment();
            if (current != null) {
                if (current instanceof PriceQueryFragment) {
                    initialSelection = R.id.check_nav_price_query;
                } else if (current instanceof CheckBatchesFragment) {
                    initialSelection = R.id.check_nav_records;
                } else if (current instanceof FragmentHost) {
                    initialSelection = R.id.check_nav_settings;
                }
                // Only the field and the toolbar are updated here; the bottom bar's selected item
                // is not set in this branch.
                this.selectedNavId = initialSelection;
                updateToolbarTitle(initialSelection);
            } else {
                // Nothing primary was restored, so the activity starts over at scan.
                navigateTo(R.id.check_nav_scan);
            }
        }

        navigationView.setNavigationItemSelectedListener(new NavItemListener(this, (byte) 17));

        // The DAO goes to a background task whose result is passed to a MainActivityCallbacks
        // instance; no error callback is supplied.
        AppDatabase db = AppDatabase.getInstance(this);
        BatchDao batchDao = db.batchDao();


        BackgroundExecutor.execute(
                new MultiTypeAdapter(batchDao, (byte) 29),
                new MainActivityCallbacks(this, (byte) 2),
                null
        );


        //  修复重复扫码字段（只执行一次）
        final String DUPLICATE_BARCODE_REPAIR_FLAG = "duplicate_barcode_repair_done";
        SharedPreferences prefs = PrefsHolder.getDefaultSharedPreferences(this);


        // The flag is only read in this method, so the background pair below runs on every launch
        // until the flag becomes true.
        if (!prefs.getBoolean(DUPLICATE_BARCODE_REPAIR_FLAG, false)) {

            BackgroundExecutor.execute(
                    new MainActivityCallbacks(this, (byte) 3),
                    new MainActivityCallbacks(this, (byte) 4),
                    null
            );
        }
    }


    /**
     * Keeps the bottom bar and fragment container from overlapping: the bar gets
     * extraBottomMargin, and the container reserves the bar's height plus that margin, or nothing
     * when immersive. Layout params are reassigned only when a value differs, avoiding needless
     * layout passes.
     */
    public final void updateBottomMargins() {

        if (bottomNavigation != null) {
            ViewGroup.LayoutParams navLayoutParams = bottomNavigation.getLayoutParams();
            if (navLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams navParams = (ViewGroup.MarginLayoutParams) navLayoutParams;
                // 沉浸模式下底部导航不留额外边距
                int navMargin = immersiveMode ? 0 : extraBottomMargin;
                if (navParams.bottomMargin != navMargin) {
                    navParams.bottomMargin = navMargin;
                    bottomNavigation.setLayoutParams(navParams);
                }
            }
        }

        // Falls back to a fresh lookup when the field has not been assigned yet.
        View targetView = fragmentContainer;
        if (targetView == null) {
            targetView = findViewById(R.id.check_fragment_container);
        }

        // 只处理Fragment容器的底部边距
        if (targetView != null) {
            ViewGroup.LayoutParams frameLayoutParams = targetView.getLayoutParams();
            if (frameLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) frameLayoutParams;

                int bottomMargin = 0;

                // 在非沉浸式模式下，底部边距 = 底部导航高度 + 额外边距
                if (!immersiveMode) {
                    int bottomNavHeight = getResources().getDimensionPixelSize(R.dimen.check_bottom_nav_height);
                    // For example, a bar height of 56 px with extraBottomMargin 24 gives the
                    // container an 80 px bottom margin.
                    bottomMargin = bottomNavHeight + extraBottomMargin;
                }

                if (frameParams.bottomMargin != bottomMargin) {
                    frameParams.bottomMargin = bottomMargin;
                    targetView.setLayoutParams(frameParams);
                }
            }
        }
    }

    /**
     * Saves into the app cache directory under a fixed file name, so each download overwrites the
     * previous one; the asynchronous call ends in DownloadCallback, which receives the dialog and
     * the target path.
     */
    public final void downloadCommodityFile() {
        String path = getApplicationContext().getCacheDir().getPath() + "/HXHcommodity.xls";
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.check_CustomAlertDialog)
                .setView(R.layout.check_dialog_progress)
                .setCancelable(false)
                .create();
        dialog.show();

        TextView message = dialog.findViewById(R.id.check_tv_message);
        if (message != null) {
            message.setText(getString(R.string.check_downloading));
        }

        // Connect and write timeouts are 10 seconds, the read timeout 30 seconds.
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(10L, TimeUnit.SECONDS);
        b.writeTimeout(10L, TimeUnit.SECONDS);
        b.readTimeout(30L, TimeUnit.SECONDS);

        // 加入网络拦截器
        RequestInterceptor refererInterceptor = new RequestInterceptor(this, (byte) 1);

        b.addNetworkInterceptor(refererInterceptor);

        OkHttpClient client = b.build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(this.downloadUrl).build();
        // enqueue does not wait for the response; the outcome and the open dialog are handled in
        // DownloadCallback.
        client.newCall(request).enqueue(new DownloadCallback(this, dialog, path));
    }

    /**
     * Each press performs at most one step, in priority order; e.g. on the records page with the
     * drawer open, the first press closes the drawer and the second selects scan.
     */
    @Override
    public final void onBackPressed() {
        // 1. 沉浸模式下先退出沉浸模式
        if (immersiveMode) {
            setImmersiveMode(false);
            return;
        }

        // 2. 关闭已打开的抽屉
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
        // 3. 不在首页时返回首页
        else if (this.selectedNavId != -1 && this.selectedNavId != R.id.check_nav_scan) {
            // Only the bar's selection changes here; the page switch depends on the bar's item
            // listener.
            bottomNavigation.setSelectedItemId(R.id.check_nav_scan);
        }
        // 4. 如果在首页，执行默认的系统返回操作
        else {
            super.onBackPressed();
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 16 dp at density 2.75 gives 44 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Returns false for an unknown id, after the state is saved, or if no fragment results; true
     * once the destination is current.
     */
    public final boolean navigateTo(int navId) {
        String fragTag;
        FragmentManager fragManager;
        Fragment targetFragment;

        // Check if navigation ID is valid
        if (navId != R.id.check_nav_scan &&
                navId != R.id.check_nav_price_query &&
                navId != R.id.check_nav_records &&
                navId != R.id.check_nav_settings) {
            return false;
        }

        fragManager = getSupportFragmentManager();
        // Skip navigation once the fragment manager has saved its state.
        if (fragManager.isStateSaved()) {
            return false;
        }

        // Leave immersive mode when navigating to anything other than price query.
        if (immersiveMode && navId != R.id.check_nav_price_query) {
            setImmersiveMode(false);
        }

        // One tag per destination keeps a single fragment instance each, so an existing one is
        // reused; the scan tag is also the default branch.
        if (navId == R.id.check_nav_price_query) {
            fragTag = "destination_retail";
        } else if (navId == R.id.check_nav_records) {
            fragTag = "destination_records";
        } else if (navId == R.id.check_nav_settings) {
            fragTag = "destination_settings";
        } else {
            fragTag = "destination_scan";
        }

        targetFragment = fragManager.findFragmentByTag(fragTag);

        if (targetFragment == null) {
            if (navId == R.id.check_nav_scan) {
                targetFragment = new BarcodeCheckFragment();
            } else if (navId == R.id.check_nav_price_query) {
                targetFragment = new PriceQueryFragment();
            } else if (navId == R.id.check_nav_records) {
                targetFragment = new CheckBatchesFragment();
            } else if (navId == R.id.check_nav_settings) {
                targetFragment = new FragmentHost();
            }
        }

        if (targetFragment == null) {
            return false;
        }

        Fragment oldFragment = fragManager.getPrimaryNavigationFragment();
        // Reselecting the page already shown makes no transaction and only refreshes the toolbar
        // and app bar.
        if (oldFragment == targetFragment && this.selectedNavId == navId) {
            updateToolbarTitle(navId);
            return true;
        }

        FragmentTransaction transaction = fragManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.check_fade_in, R.anim.check_fade_out, R.anim.check_fade_in, R.anim.check_fade_out);


        // The old page is hidden, not removed, and capped at STARTED so it leaves the resumed
        // state but keeps its views and state; the new page is allowed up to RESUMED.
        if (oldFragment != null && oldFragment != targetFragment) {
            transaction.hide(oldFragment);
            transaction.setMaxLifecycle(oldFragment, Lifecycle.State.STARTED);
        }

        // Add/show the new fragment
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            // Added with its tag so findFragmentByTag locates it on later calls.
            transaction.add(R.id.check_fragment_container, targetFragment, fragTag);
        }
        transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED);
        transaction.setPrimaryNavigationFragment(targetFragment); // Make it the primary navigation fragment
        transaction.commitNow(); // at once, so a call right after (the bar's selection in onCreate) finds this page




        // selectedNavId is what onBackPressed and the reselect check above compare against.
        this.selectedNavId = navId;
        updateToolbarTitle(navId);
        return true;
    }

    public final void setImmersiveMode(boolean enabled) {
        // A call with the current value returns at once, so the bars and the fragment are not
        // toggled twice.
        if (immersiveMode == enabled) {
            return;
        }

        immersiveMode = enabled;
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();

            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decor);

            // 系统栏类型掩码
            final int insetTypes = 519;

            // Entering applies the transient behaviour before hiding the bars; leaving only shows
            // them again.
            if (enabled) {
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(insetTypes);
            } else {
                controller.show(insetTypes);
            }
        }

        if (bottomNavigation != null) {
            // GONE rather than INVISIBLE frees the bar's space, matching the zero container margin
            // updateBottomMargins sets in immersive mode.
            bottomNavigation.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }

        updateBottomMargins();

        // Found by tag, so the fragment is told even while hidden; if it was never created nothing
        // happens.
        Fragment retail = getSupportFragmentManager().findFragmentByTag("destination_retail");
        if (retail instanceof PriceQueryFragment) {
            ((PriceQueryFragment) retail).setFocusMode(enabled);
        }
    }

    /**
     * Switches the toolbar area as a unit: app bar visibility, the container's scrolling
     * behaviour, the drawer lock and the toggle indicator. When disabled the container no longer
     * lays out beneath the app bar, and an open drawer is closed before the drawer is locked shut.
     */
    public final void setAppBarEnabled(boolean enabled) {

        if (this.appBarLayout != null) {
            this.appBarLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        if (this.fragmentContainer != null) {
            // The cast requires the container to be a direct child of a CoordinatorLayout; any
            // other parent would throw ClassCastException here.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.fragmentContainer.getLayoutParams();
            if (enabled) {
                params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            } else {

                params.setBehavior(null);
            }
            this.fragmentContainer.setLayoutParams(params);
            this.fragmentContainer.requestLayout();
        }

        if (this.drawerLayout != null) {
            if (enabled) {
                this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {

                if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    this.drawerLayout.closeDrawers();
                }

                this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }

        if (this.drawerToggle != null) {
            // The indicator is swapped only when the enabled state changes.
            if (enabled != this.drawerToggle.isDrawerIndicatorEnabled()) {
                this.drawerToggle.setDrawerIndicatorEnabled(enabled);
            }

            // syncState runs on every call so the indicator reflects the drawer even when nothing
            // changed.
            this.drawerToggle.syncState();
        }
    }

    public final void updateToolbarTitle(int navId) {
        // Runs on every navigation and on restore; price query alone hides the app bar, and scan
        // and price query share the fallback title.
        setAppBarEnabled(navId != R.id.check_nav_price_query);
        if (toolbar == null) {
            return;
        }

        if (navId == R.id.check_nav_records) {
            toolbar.setTitle(getString(R.string.check_nav_records));
            toolbar.setSubtitle(getString(R.string.check_toolbar_records_subtitle));
        } else if (navId == R.id.check_nav_settings) {
            toolbar.setTitle(getString(R.string.check_toolbar_settings_title));
            toolbar.setSubtitle(getString(R.string.check_toolbar_settings_subtitle));
        } else {
            toolbar.setTitle(getString(R.string.check_ui_nav_quick_check));
            toolbar.setSubtitle(getString(R.string.check_toolbar_scan_subtitle));
        }
    }
}
