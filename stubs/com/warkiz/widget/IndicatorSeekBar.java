// Replacement for com.warkiz.widget.IndicatorSeekBar (warkiz IndicatorSeekBar), not served here.
// A plain horizontal seek bar over a float range (default 0..100): a track, the progress part of it
// and a round thumb. No indicator, ticks or custom XML attributes.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Keeps the progress as a float clamped to min..max and maps it linearly onto a track inset by
 * half the thumb width at each end; a touch's x is mapped back the same way. Changes from touch or
 * setProgress both pass through update, which calls onSeeking only when the clamped value actually
 * changes. A drag reports start on ACTION_DOWN and stop on UP or CANCEL, but CANCEL does not seek.
 */
public class IndicatorSeekBar extends View {

    private static final int TRACK_COLOR = 0xFFD7D7D7;
    private static final int PROGRESS_COLOR = 0xFF009688;
    private static final int THUMB_SIZE_DP = 14;
    private static final int TRACK_SIZE_DP = 2;
    private static final int DEFAULT_WIDTH_DP = 200;
    private static final int DEFAULT_HEIGHT_DP = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private int thumbColor = PROGRESS_COLOR;
    private boolean tracking;
    private OnSeekChangeListener seekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public float getMax() {
        return max;
    }

    /** Not below min; the progress is clamped into the new range. */
    public void setMax(float max) {
        this.max = Math.max(min, max);
        progress = clamp(progress);
        invalidate();
    }

    public float getMin() {
        return min;
    }

    /** Not above max; the progress is clamped into the new range. */
    public void setMin(float min) {
        this.min = Math.min(max, min);
        progress = clamp(progress);
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    /** The progress rounded to one decimal. */
    public float getProgressFloat() {
        return BigDecimal.valueOf(progress).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /** Clamped to min..max; a change is reported to onSeeking. */
    public void setProgress(float progress) {
        update(progress);
    }

    public void thumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        seekChangeListener = listener;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private void update(float value) {
        float lastProgress = progress;
        progress = clamp(value);
        if (seekChangeListener != null && lastProgress != progress) {
            seekChangeListener.onSeeking(new SeekParams(getProgress(), getProgressFloat()));
        }
        invalidate();
    }

    private float trackLeft() {
        return getPaddingLeft() + THUMB_SIZE_DP * density / 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - THUMB_SIZE_DP * density / 2;
    }

    private float thumbX() {
        float fraction = max == min ? 0 : (progress - min) / (max - min);
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (DEFAULT_HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    seekTo(event.getX());
                }
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    seekTo(event.getX());
                }
                tracking = false;
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return false;
        }
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - trackLeft()) / width));
        update(min + (max - min) * fraction);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(TRACK_SIZE_DP * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(trackLeft(), centerY, trackRight(), centerY, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawLine(trackLeft(), centerY, thumbX(), centerY, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX(), centerY, THUMB_SIZE_DP * density / 2, paint);
    }
}
