/*
 * A TextView that also draws an icon inside its own bounds. init reserves room for the icon by
 * enlarging the bottom padding. onMeasure keeps the height large enough for padding, one text line
 * and the icon, and onDraw centers the icon horizontally. setIcon must precede setIconTint,
 * because a tint is applied only to an icon already held.
 */
package com.example.hxhapp.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.hxhapp.R;

/**
 * 自定义导航 TextView，额外绘制一个图标。
 */
public class NavIconTextView extends AppCompatTextView {

    public Drawable icon;
    public int iconSize;
    public int iconSpacing;

    public NavIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NavIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        iconSize = getResources().getDimensionPixelSize(R.dimen.bottom_nav_icon_size);
        iconSpacing = getResources().getDimensionPixelSize(R.dimen.bottom_nav_icon_text_spacing);
        int vPad = getResources().getDimensionPixelSize(R.dimen.bottom_nav_vertical_padding);
        // The bottom padding becomes vPad + iconSize + iconSpacing, while left and right keep any
        // values set from XML.
        setPadding(getPaddingLeft(), vPad, getPaddingRight(), vPad + iconSize + iconSpacing);
    }

    public void setIcon(Drawable d) {
        icon = d;
        if (d != null) {
            // Bounds start at the origin because onDraw translates the canvas to the icon's
            // position.
            d.setBounds(0, 0, iconSize, iconSize);
        }
        invalidate();
    }

    /** 为图标设置随状态切换的 tint */
    public void setIconTint(ColorStateList tintList) {
        if (icon != null && tintList != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // users of the same drawable resource.
            icon = icon.mutate();
            icon.setTintList(tintList);
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon != null) {
            int left = (getWidth() - iconSize) / 2;
            // The icon's top edge sits iconSpacing below where the bottom padding begins; for
            // example, height 100, iconSize 24, spacing 4 and paddingBottom 36 give top 68 and
            // bottom 92.
            int top = getHeight() - getPaddingBottom() + iconSpacing;
            canvas.save();
            canvas.translate(left, top);
            icon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 确保控件高度足以容纳 图标 + 间距 + 文字行高 + 上下边距，否则底部内容会超出被裁切
        int requiredHeight = getPaddingTop() + (getTextHeight()) + iconSize + iconSpacing + getPaddingBottom();
        // For example, paddingTop 8, line height 20, icon 24, spacing 4 and paddingBottom 36
        // require 92, so a measured 80 grows to 92 while a measured 120 is kept.
        int targetHeight = Math.max(getMeasuredHeight(), requiredHeight);
        setMeasuredDimension(getMeasuredWidth(), targetHeight);
    }

    private int getTextHeight() {
        CharSequence text = getText();
        // Empty text takes no line, so only the icon, spacing and padding count.
        if (text.length() == 0) return 0;
        return getLineHeight();
    }

}
