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

import unnamed.ConnectionSpecHolder;
import unnamed.FixedCornerSize;
import unnamed.RoundedShape;
import unnamed.ViewRunnable;
import unnamed.ga6;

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
        ga6 topLeftCorner = new ga6();
        ga6 topRightCorner = new ga6();
        ga6 bottomRightCorner = new ga6();
        ga6 bottomLeftCorner = new ga6();
        ConnectionSpecHolder topEdge = new ConnectionSpecHolder((byte) 0);
        ConnectionSpecHolder rightEdge = new ConnectionSpecHolder((byte) 0);
        ConnectionSpecHolder bottomEdge = new ConnectionSpecHolder((byte) 0);
        ConnectionSpecHolder leftEdge = new ConnectionSpecHolder((byte) 0);
        // Converted once and shared by all four corners; at density 2.75 this is 44 pixels.
        float cornerRadius = dpToPx(16);
        FixedCornerSize topLeftCornerSize = new FixedCornerSize(cornerRadius);
        FixedCornerSize topRightCornerSize = new FixedCornerSize(cornerRadius);
        FixedCornerSize bottomRightCornerSize = new FixedCornerSize(cornerRadius);
        FixedCornerSize bottomLeftCornerSize = new FixedCornerSize(cornerRadius);
        // Every corner, corner size and edge is assigned explicitly, so all four corners use the
        // same fixed radius.
        RoundedShape shape = new RoundedShape(0);
        shape.topLeftCorner = topLeftCorner;
        shape.topRightCorner = topRightCorner;
        shape.bottomRightCorner = bottomRightCorner;
        shape.bottomLeftCorner = bottomLeftCorner;
        shape.topLeftCornerSize = topLeftCornerSize;
        shape.topRightCornerSize = topRightCornerSize;
        shape.bottomRightCornerSize = bottomRightCornerSize;
        shape.bottomLeftCornerSize = bottomLeftCornerSize;
        shape.topEdge = topEdge;
        shape.rightEdge = rightEdge;
        shape.bottomEdge = bottomEdge;
        shape.leftEdge = leftEdge;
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
