/*
 * On each animation frame, blends colours by the animated fraction and pushes them to an
 * AppBarLayout's fill drawable, its status-bar foreground and any attached search bars. The
 * animator must produce Float values, because the fraction is unboxed from getAnimatedValue. The
 * fill colour is set first, then the optional foreground tint, then the entries in appBarLayout.r
 * are checked, and the search bars are updated last.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarTintListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorStateList colorStates;
    public final AppBarLayout appBarLayout;
    public final TintableDrawable tintable;
    public final Integer targetColor;

    public AppBarTintListener(AppBarLayout appBarLayout, ColorStateList colorStates, TintableDrawable tintable, Integer targetColor) {
        this.appBarLayout = appBarLayout;
        this.colorStates = colorStates;
        this.tintable = tintable;
        this.targetColor = targetColor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int noScroll = AppBarLayout.C;
        AppBarLayout appBarLayout = this.appBarLayout;
        ColorStateList statusBarForegroundTint = this.colorStates;
        TintableDrawable tintable = this.tintable;

        ArrayList listenerList = appBarLayout.r;
        AbstractCollection collectionList = appBarLayout.s;

        float animatedValue = (Float) animator.getAnimatedValue();
        int lightStatusForegroundColor = statusBarForegroundTint.getDefaultColor();
        // Blends appBarLayout.w with the default colour of colorStates by the current fraction, so
        // every target this frame uses the same progress.
        int underlyingColor = ColorUtils.blend(animatedValue, appBarLayout.w, lightStatusForegroundColor);

        // 动画配置颜色
        ColorStateList statusBarForegroundColor = ColorStateList.valueOf(underlyingColor);
        tintable.setFillColor(statusBarForegroundColor);
        // 状态栏前景原色与目标颜色一致时同步着色
        if (appBarLayout.x != null) {
            Integer underlyingColorValid = appBarLayout.y;
            // Tints the foreground only when appBarLayout.y holds the same value as targetColor.
            // Integer.equals compares values, and a null y skips the tint.
            if (underlyingColorValid != null && underlyingColorValid.equals(targetColor)) {
                appBarLayout.x.setTint(underlyingColor);
            }
        }
        // The first non-null entry in appBarLayout.r ends the frame through ErrorLogger.fail,
        // before any search bar is updated.
        if (!listenerList.isEmpty()) {
            Iterator listenerIterator = listenerList.iterator();
            while (listenerIterator.hasNext()) {
                Object listener = listenerIterator.next();
                if (listener == null) {
                    if (tintable.state.fillColor != null) {
                        throw null;
                    }
                    continue;
                }
                ErrorLogger.fail();
                return;
            }
        }

        // 同步更新各搜索栏的背景颜色
        if (!collectionList.isEmpty()) {
            Iterator iterator2 = collectionList.iterator();
            while (iterator2.hasNext()) {
                SearchBarHolder holder = (SearchBarHolder) iterator2.next();
                SearchBar searchBar = holder.searchBar;
                ColorStateList endTint = searchBar.n1;
                // Search bars without n1 keep their colour. The others blend from l1 to n1's
                // default colour by the same fraction, so they stay in step with the app bar.
                if (endTint != null) {
                    int startColor = searchBar.l1;
                    int color = endTint.getDefaultColor();
                    int underlyingSearchColor = ColorUtils.blend(animatedValue, startColor, color);
                    searchBar.z1.setFillColor(ColorStateList.valueOf(underlyingSearchColor));
                }
            }
        }

    }
}
