/*
 * Camera viewfinder overlay. It dims everything outside a centred frame, shades the frame itself,
 * draws white corner brackets and an optional candidate box, and draws a scan line inside the
 * frame. The frame is recomputed from the view size in onSizeChanged and setSquareFrame. The scan
 * line's horizontal gradient is rebuilt each time, because it uses absolute frame coordinates. An
 * infinite reversing animator lives only while the view is attached, and onDraw places the scan
 * line from scanProgress.
 */
package com.example.hxhcheckapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.example.hxhapp.R;

import unnamed.AnimatorUpdateListener;

public class BarcodeScannerOverlayView extends View {

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint candidatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scanLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF frameRect = new RectF();
    public final RectF candidateRect = new RectF();

    public ValueAnimator scanAnimator;
    public float scanProgress;
    public boolean squareFrame = false;

    public static final int ZERO_VALUE = 0;

    public BarcodeScannerOverlayView(Context context) {
        super(context);
        initPaints();
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void initPaints() {
        // Makes the view draw itself, so onDraw is called.
        setWillNotDraw(false);

        int maskColor = getContext().getColor(R.color.check_viewfinder_mask);
        maskPaint.setColor(maskColor);
        maskPaint.setStyle(Paint.Style.FILL);

        int shadeColor = getContext().getColor(R.color.check_viewfinder_shade);
        shadePaint.setColor(shadeColor);
        shadePaint.setStyle(Paint.Style.FILL);

        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dpToPx(3));
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setStrokeJoin(Paint.Join.ROUND);
        cornerPaint.setPathEffect(new CornerPathEffect(dpToPx(10)));

        int candidateColor = getContext().getColor(R.color.check_viewfinder_border);
        candidatePaint.setColor(candidateColor);
        candidatePaint.setStyle(Paint.Style.STROKE);
        candidatePaint.setStrokeWidth(dpToPx(2));
        candidatePaint.setStrokeCap(Paint.Cap.ROUND);
        candidatePaint.setStrokeJoin(Paint.Join.ROUND);

        scanLinePaint.setStyle(Paint.Style.STROKE);
        scanLinePaint.setStrokeWidth(dpToPx(2));
        scanLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Zero or negative sizes leave the frame empty, and onDraw then draws nothing. Example for
     * 1080x1920 at density 3: the inset is max(84, 86.4) = 86.4, so the wide frame is 907.2 wide
     * and min(1190.4, max(660, 834.6)) = 834.6 tall, with left 86.4 and top 921.6 - 417.3 = 504.3.
     */
    public final void computeFrameRect(int w, int h) {
        if (w <= ZERO_VALUE || h <= ZERO_VALUE) {
            frameRect.setEmpty();
            return;
        }

        float horizontalInset = Math.max(dpToPx(28), w * 0.08f);
        float frameWidth;
        float frameHeight;
        if (squareFrame) {
            // The square frame is capped at 52% of the height but never drops below 240 dp, so on
            // a narrow view it can be wider than the space between the insets.
            frameWidth = Math.min(w - horizontalInset * 2, h * 0.52f);
            frameWidth = Math.max(dpToPx(240), frameWidth);
            frameHeight = frameWidth;
        } else {
            frameWidth = w - horizontalInset * 2;
            frameHeight = Math.min(h * 0.62f, Math.max(dpToPx(220), frameWidth * 0.92f));
        }

        float left = (w - frameWidth) / 2f;
        // The frame is centred a little above the middle, at 48% of the height.
        float top = h * 0.48f - frameHeight / 2f;
        frameRect.set(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * Transparent at both frame edges and border colour at the centre; skipped while the frame is
     * empty, since there are no edges to anchor it.
     */
    public final void updateGradient() {
        if (frameRect.isEmpty()) {
            return;
        }
        LinearGradient gradient = new LinearGradient(
                frameRect.left, 0,
                frameRect.right, 0,
                new int[]{
                        Color.TRANSPARENT,
                        getContext().getColor(R.color.check_viewfinder_border),
                        Color.TRANSPARENT
                },
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        scanLinePaint.setShader(gradient);
    }

    public void setSquareFrame(boolean square) {
        this.squareFrame = square;
        // Uses the current size; before layout both are 0, which leaves the frame empty until
        // onSizeChanged sets it.
        computeFrameRect(getWidth(), getHeight());
        updateGradient();
        invalidate();
    }

    public RectF getFrameRect() {
        // Returns a copy, so callers cannot move the frame that onDraw uses.
        return new RectF(frameRect);
    }

    public void setCandidateRect(RectF rect) {
        // null or empty clears the box; otherwise the values are copied, so later changes to the
        // caller's rect do not show.
        if (rect == null || rect.isEmpty()) {
            candidateRect.setEmpty();
        } else {
            candidateRect.set(rect);
        }
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keeps a repeated attach from starting a second animator.
        if (scanAnimator != null) {
            return;
        }
        // Runs from 0 to 1 over 1.9 seconds, then back, without end, easing at both ends.
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1900L);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanAnimator.addUpdateListener(new AnimatorUpdateListener(this, (byte) 0));
        scanAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (scanAnimator != null) {
            // Cancelled and nulled, so a later attach builds a fresh animator.
            scanAnimator.cancel();
            scanAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeFrameRect(w, h);
        updateGradient();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF f = frameRect;
        if (f.isEmpty()) {
            return;
        }

        // Four rectangles cover the areas above, below, left and right of the frame without
        // overlapping, so the mask has an even tint.
        canvas.drawRect(0, 0, getWidth(), f.top, maskPaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, maskPaint);
        canvas.drawRoundRect(f, dpToPx(12), dpToPx(12), shadePaint);

        // Brackets are 16% of the shorter side, for example 133.5 px for a 907.2 by 834.6 frame.
        float corner = Math.min(f.width(), f.height()) * 0.16f;
        canvas.drawLine(f.left, f.top, f.left + corner, f.top, cornerPaint);
        canvas.drawLine(f.left, f.top, f.left, f.top + corner, cornerPaint);
        canvas.drawLine(f.right, f.top, f.right - corner, f.top, cornerPaint);
        canvas.drawLine(f.right, f.top, f.right, f.top + corner, cornerPaint);
        canvas.drawLine(f.left, f.bottom, f.left + corner, f.bottom, cornerPaint);
        canvas.drawLine(f.left, f.bottom, f.left, f.bottom - corner, cornerPaint);
        canvas.drawLine(f.right, f.bottom, f.right - corner, f.bottom, cornerPaint);
        canvas.drawLine(f.right, f.bottom, f.right, f.bottom - corner, cornerPaint);

        if (!candidateRect.isEmpty()) {
            canvas.drawRoundRect(candidateRect, dpToPx(6), dpToPx(6), candidatePaint);
        }

        float scanHeight = dpToPx(36);
        // The line moves from 18 dp below the top at scanProgress 0 to 18 dp above the bottom at
        // 1. Example at density 3 with a frame 834.6 tall: the offset is 54 plus 726.6 times the
        // progress.
        float scanTop = f.top + dpToPx(18) + (f.height() - scanHeight) * scanProgress;
        canvas.drawLine(f.left + dpToPx(20), scanTop, f.right - dpToPx(20), scanTop, scanLinePaint);
    }
}
