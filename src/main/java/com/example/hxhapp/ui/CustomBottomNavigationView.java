/*
 * A Material bottom navigation bar restyled in code. Every constructor applies labeled items, a
 * fixed rounded indicator and a minimum height, and a ViewRunnable is posted both after styling
 * and after each programmatic selection. animateItemSelection scales, lifts and fades the item
 * views so the selected one stands out, and dpToPx converts all dp sizes to pixels.
 */
package com.example.hxhapp.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.example.hxhapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import unnamed.ViewRunnable;

/**
 * 自定义底部导航视图
 * 选中时显示圆角矩形指示器
 */
public class CustomBottomNavigationView extends BottomNavigationView {
    
    public CustomBottomNavigationView(Context context) {
        super(context);
        // Styling runs after super, so these values replace whatever the XML attributes or default
        // style set.
        applyIndicatorStyle();
    }
    
    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIndicatorStyle();
    }
    
    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIndicatorStyle();
    }
    
    /**
     * Called from every constructor; calling it again reapplies the same values and posts one more
     * ViewRunnable.
     */
    public final void applyIndicatorStyle() {
        // 设置标签可见模式
        setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);
        
        // 禁用水平平移
        setItemHorizontalTranslationEnabled(false);
        
        // 确保指示器启用
        setItemActiveIndicatorEnabled(true);
        
        // 指示器颜色
        setItemActiveIndicatorColor(ColorStateList.valueOf(
                getContext().getColor(R.color.primary_soft)
        ));
        
        // 设置指示器尺寸：64dp × 36dp，水平边距 4dp
        setItemActiveIndicatorWidth(dpToPx(64));
        setItemActiveIndicatorHeight(dpToPx(36));
        // At density 2.75, dpToPx yields a 176 by 99 pixel indicator with an 11 pixel horizontal
        // margin.
        setItemActiveIndicatorMarginHorizontal(dpToPx(4));
        
        // 设置指示器形状（四个角均为 16dp 圆角）
        float cornerRadius = dpToPx(16);
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(new AbsoluteCornerSize(cornerRadius))
                .setAllEdges(new EdgeTreatment())
                .build();
        setItemActiveIndicatorShapeAppearance(shape);
        
        // 设置最小高度
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.bottom_nav_height);
        // Only a floor: the bar can still grow taller than the resource height.
        setMinimumHeight(defaultHeight);
        
        // View.post defers the runnable to the UI queue after construction; on a view not yet
        // attached, it waits until attachment.
        post(new ViewRunnable(this, (byte) 0));
    }
    
    /**
     * Items whose ID has no matching child view are skipped. The selected item goes to scale 1.08,
     * 2 pixels up and full alpha. Every other item returns to scale 1, no offset and alpha 0.9,
     * all over 200 ms.
     */
    public final void animateItemSelection() {
        int selectedId = getSelectedItemId();
        Menu menu = getMenu();
        
        for (int i = 0; i < menu.size(); i++) {
            int id = menu.getItem(i).getItemId();
            View itemView = findViewById(id);
            if (itemView != null) {
                boolean selected = (id == selectedId);
                // Cancelling first stops any half-finished animation, so the new targets start
                // from the item's current values.
                itemView.animate().cancel();
                itemView.animate()
                        .scaleX(selected ? 1.08f : 1.0f)
                        .scaleY(selected ? 1.08f : 1.0f)
                        .translationY(selected ? -2f : 0f)
                        .alpha(selected ? 1.0f : 0.9f)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        }
    }
    
    @Override
    public void setSelectedItemId(int itemId) {
        super.setSelectedItemId(itemId);
        // Posted after super so the runnable sees the updated selection.
        post(new ViewRunnable(this, (byte) 0));
    }
    
    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 3 dp at density 1.5 is 4.5, which becomes 5.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
