/*
 * Resolves status bar, navigation bar and keyboard sizes from incoming window insets and stores
 * them on MainActivity. It then pads and resizes the activity root, fragment container, sticky bar
 * and bottom navigation to match, and finally has the activity apply its own bottom insets. Each
 * bar size falls back through a second inset type, a platform dimension resource and a fixed dp
 * value. The same instance also handles bottom navigation selection: it swaps tab fragments by
 * tag, hides the keyboard and the sticky bar, and shows the scan content without a fragment.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.ui.CustomBottomNavigationView;

import java.util.regex.Pattern;

public final class InsetsListener implements ClickHandler, NavigationListener {
    public final MainActivity activity;

    public InsetsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        Pattern pattern = MainActivity.numberUnitPattern;
        InsetsValues binderKey = insetsCompat.values;

        // Inset type 519 is consulted only when type 1 reports a zero top; a nonzero first reading
        // is kept as is.
        int statusBarTop = binderKey.getInsets(1).top;
        if (statusBarTop == 0) {
            statusBarTop = binderKey.getInsets(519).top;
        }
        MainActivity mainActivity = this.activity;
        if (statusBarTop == 0) {
            // Last resort is the platform status_bar_height dimension. getIdentifier returns 0 for
            // an unknown name, which selects the 24 dp fallback instead.
            Resources resources = mainActivity.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarTop = resourceId > 0 ? mainActivity.getResources().getDimensionPixelSize(resourceId) : mainActivity.dp(24);
        }
        // Stored before anything below runs, because the log line and later sizing read the
        // activity fields rather than the locals.
        mainActivity.topPadding = statusBarTop;
        int navBarBottom = binderKey.getInsets(2).bottom;
        if (navBarBottom == 0) {
            navBarBottom = binderKey.getInsets(519).bottom;
        }
        if (navBarBottom == 0) {
            Resources resources2 = mainActivity.getResources();
            int resourceId2 = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId2 > 0) {
                navBarBottom = mainActivity.getResources().getDimensionPixelSize(resourceId2);
            } else {
                // A device with a permanent menu key gets a navigation height of 0; any other
                // device gets 48 dp.
                navBarBottom = ViewConfiguration.get(mainActivity).hasPermanentMenuKey() ? 0 : mainActivity.dp(48);
            }
        }
        mainActivity.bottomOffset = navBarBottom;
        int statusBar = mainActivity.topPadding;
        int statusBars = binderKey.getInsets(1).top;
        int navBars = binderKey.getInsets(2).bottom;
        // Logs the resolved values beside the raw type 1 and type 2 readings, so a fallback shows
        // up as a nonzero resolved value next to a raw 0.
        String formatted = String.format("Insets applied: status=%d nav=%d (raw: statusBars=%d navBars=%d)", statusBar, mainActivity.bottomOffset, statusBars, navBars);
        Log.w("MainActivity", formatted);
        // Apply padding to fragment container for status bar height
        View fragmentContainer = mainActivity.findViewById(R.id.fragment_container);
        // Only the top padding is replaced. Left, right and bottom are carried over, so repeated
        // inset passes do not accumulate.
        if (fragmentContainer != null && statusBarTop > 0) {
            int paddingLeft = fragmentContainer.getPaddingLeft();
            int paddingRight = fragmentContainer.getPaddingRight();
            int paddingBottom = fragmentContainer.getPaddingBottom();
            fragmentContainer.setPadding(paddingLeft, statusBarTop, paddingRight, paddingBottom);
        }
        int imeBottom = binderKey.getInsets(8).bottom;
        // Example: with the keyboard open, imeBottom 800 and bottomOffset 126 give 800; with it
        // closed, imeBottom is 0 and the result is 126.
        int effectiveBottom = Math.max(imeBottom, mainActivity.bottomOffset);
        // Apply padding to activity root ScrollView
        ScrollView activityRoot = (ScrollView) mainActivity.findViewById(R.id.activity_root);
        if (activityRoot != null && statusBarTop > 0) {
            int paddingLeft = activityRoot.getPaddingLeft();
            int paddingRight = activityRoot.getPaddingRight();
            activityRoot.setPadding(paddingLeft, statusBarTop, paddingRight, effectiveBottom);
        } else if (activityRoot != null) {
            int paddingTop = activityRoot.getPaddingTop();
            int paddingLeft = activityRoot.getPaddingLeft();
            int paddingRight = activityRoot.getPaddingRight();
            activityRoot.setPadding(paddingLeft, paddingTop, paddingRight, effectiveBottom);
        }
        // Translate sticky bar for keyboard
        View stickyBar = mainActivity.stickyBar;
        if (stickyBar != null) {
            // The bar moves up by exactly the keyboard height: imeBottom 800 gives translationY
            // -800, and a closed keyboard resets it to 0. stickyHeight records the same height.
            mainActivity.stickyHeight = imeBottom > 0 ? imeBottom : 0;
            int translationY = imeBottom > 0 ? -imeBottom : 0;
            stickyBar.setTranslationY(translationY);
        }
        int navBaseHeight = mainActivity.getResources().getDimensionPixelSize(R.dimen.bottom_nav_height);
        // The navigation bar is never shorter than 56 dp. Example at density 3 with a 56 dp
        // dimension and bottomOffset 126: navContainerHeight is 168 and totalContainerHeight is
        // 294.
        int navContainerHeight = Math.max(navBaseHeight, mainActivity.dp(56));
        int totalContainerHeight = navContainerHeight + mainActivity.bottomOffset;
        // Apply container_height to bottom_navigation_container
        View bottomNavContainer = mainActivity.findViewById(R.id.bottom_navigation_container);
        if (bottomNavContainer != null) {
            ViewGroup.LayoutParams lp = bottomNavContainer.getLayoutParams();
            // Every inset pass runs this code, so setLayoutParams is called only when the height
            // actually differs; an unchanged value triggers no new layout request.
            if (lp != null && lp.height != totalContainerHeight) {
                lp.height = totalContainerHeight;
                bottomNavContainer.setLayoutParams(lp);
            }
            bottomNavContainer.setMinimumHeight(totalContainerHeight);
        }
        if (bottomNavContainer != null) {
            int paddingLeft = bottomNavContainer.getPaddingLeft();
            int paddingTop = bottomNavContainer.getPaddingTop();
            int paddingRight = bottomNavContainer.getPaddingRight();
            // The container height includes the system navigation area, and this bottom padding of
            // bottomOffset keeps the container's content above that area.
            bottomNavContainer.setPadding(paddingLeft, paddingTop, paddingRight, mainActivity.bottomOffset);
        }
        // Apply navHeight to CustomBottomNavigationView
        View bottomNav = mainActivity.bottomNav;
        if (bottomNav != null) {
            ViewGroup.LayoutParams lp = bottomNav.getLayoutParams();
            // The navigation view itself gets only navContainerHeight; the system bar share is
            // held by the container's padding.
            if (lp != null && lp.height != navContainerHeight) {
                lp.height = navContainerHeight;
                bottomNav.setLayoutParams(lp);
            }
            bottomNav.setMinimumHeight(navContainerHeight);
        }
        if (bottomNav != null) {
            bottomNav.setMinimumHeight(navContainerHeight);
            // animateItemSelection runs on every inset pass, after the navigation height has been
            // set.
            mainActivity.bottomNav.animateItemSelection();
        }
        // Apply bottom margin to fragment_container
        ViewGroup.LayoutParams fcParams = fragmentContainer != null ? fragmentContainer.getLayoutParams() : null;
        if (fcParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) fcParams;
            // The margin equals the full container height, 294 in the example above, and is
            // written only when it changes.
            if (margins.bottomMargin != totalContainerHeight) {
                margins.bottomMargin = totalContainerHeight;
                fragmentContainer.setLayoutParams(margins);
            }
        }
        // Apply bottom margin to sticky bar
        View stickyBar2 = mainActivity.stickyBar;
        if (stickyBar2 != null) {
            ViewGroup.LayoutParams stickyParams = stickyBar2.getLayoutParams();
            if (stickyParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams stickyMargins = (ViewGroup.MarginLayoutParams) stickyParams;
                int dpValue = mainActivity.dp(8);
                // Example: totalContainerHeight 294 plus 8 dp at density 3 (24) gives a bottom
                // margin of 318.
                int desiredBottomMargin = totalContainerHeight + dpValue;
                if (stickyMargins.bottomMargin != desiredBottomMargin) {
                    stickyMargins.bottomMargin = desiredBottomMargin;
                    mainActivity.stickyBar.setLayoutParams(stickyMargins);
                }
            }
        }
        // Runs last, so the activity sees the topPadding and bottomOffset from this pass.
        mainActivity.applyBottomInsets();
        // Returns the fixed InsetsCompat.b rather than the incoming insets, whatever was applied
        // above.
        return InsetsCompat.b;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Pattern pattern = MainActivity.numberUnitPattern;
        MainActivity mainActivity = this.activity;
        View rootLayout = mainActivity.findViewById(R.id.activity_root);
        CustomBottomNavigationView bottomNav = mainActivity.bottomNav;
        // bottomNav must be non-null here. The ViewRunnable is posted, so it runs later from the
        // view's message queue, not inline.
        bottomNav.post(new ViewRunnable(bottomNav, (byte) 1));
        int itemId = menuItem.getItemId();
        // Hide sticky bar when leaving scan tab
        if (itemId != R.id.nav_scan) {
            View stickyBar = mainActivity.stickyBar;
            if (stickyBar != null) {
                stickyBar.setVisibility(View.GONE);
            }
        }
        // Stays null for an unrecognized item id. Nothing below then runs, but the item is still
        // reported as handled.
        Fragment selectedFragment = null;
        if (itemId == R.id.nav_home) {
            selectedFragment = new HomeFragment();
            // Every fragment tab hides activity_root; only the scan branch skips this.
            if (rootLayout != null) {
                rootLayout.setVisibility(View.GONE);
            }
        } else if (itemId == R.id.nav_products) {
            selectedFragment = new ProductsFragment();
            if (rootLayout != null) {
                rootLayout.setVisibility(View.GONE);
            }
        } else if (itemId == R.id.nav_scan) {
            // Returns before the keyboard is hidden or any fragment transaction is built.
            mainActivity.revealContent();
            return true;
        } else if (itemId == R.id.nav_statistics) {
            selectedFragment = new CategoryFilterView();
            if (rootLayout != null) {
                rootLayout.setVisibility(View.GONE);
            }
        } else if (itemId == R.id.nav_team) {
            selectedFragment = new TeamFragment();
            if (rootLayout != null) {
                rootLayout.setVisibility(View.GONE);
            }
        }
        if (selectedFragment != null) {
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = mainActivity.getCurrentFocus();
            if (currentFocus == null) {
                // With no focused view, a new View stands in, so the call always has a view to
                // take a window token from.
                currentFocus = new View(mainActivity);
            }
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            String tag;
            // Products, statistics and team get their own tags; home and any other id fall back to
            // main_home.
            if (itemId == R.id.nav_products) {
                tag = "main_products";
            } else if (itemId == R.id.nav_statistics) {
                tag = "main_statistics";
            } else {
                tag = itemId == R.id.nav_team ? "main_team" : "main_home";
            }
            // No transaction is built once the activity is finishing or destroyed, or when the fragment
            // manager has saved its state.
            if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                FragmentManager fm = mainActivity.getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    Fragment current = fm.getPrimaryNavigationFragment();
                    Fragment existing = fm.findFragmentByTag(tag);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.hxh_fragment_enter, R.anim.hxh_fragment_exit,
                            R.anim.hxh_fragment_enter, R.anim.hxh_fragment_exit);
                    // A fragment already registered under the tag wins over the freshly created
                    // one, which is discarded; the tab keeps one instance across selections.
                    Fragment target = existing != null ? existing : selectedFragment;
                    // When the target is already the current fragment, the outgoing steps for
                    // current are skipped.
                    if (current != null && current != target) {
                        ft.hide(current);
                        ft.setMaxLifecycle(current, Lifecycle.State.STARTED);
                    }
                    // If target is already added it is shown; otherwise it is added to
                    // fragment_container under the tag, which the next findFragmentByTag(tag) lookup finds.
                    if (target.isAdded()) {
                        ft.show(target);
                    } else {
                        ft.add(R.id.fragment_container, target, tag);
                    }
                    ft.setMaxLifecycle(target, Lifecycle.State.RESUMED);
                    ft.setPrimaryNavigationFragment(target);
                    ft.commit();
                }
            }
        }
        // Returns true for fragment tabs, the scan tab and unknown ids alike.
        return true;
    }
}
