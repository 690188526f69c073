// Replacement for com.itsxtt.patternlock.PatternLockView (itsxtt PatternLockView), not served here.
// A 3x3 pattern lock without custom XML attributes: node i (0..8) sits in row i / 3, column i % 3
// of the content area (inside the padding), at the centre of its cell.
package com.itsxtt.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public class PatternLockView extends View {

    /** Follows one drawing: started, each node added, then complete (or cancel). */
    public interface OnPatternListener {
        default void onStarted() {
        }

        default void onProgress(ArrayList<Integer> ids) {
        }

        /** Returns whether the pattern is accepted; a rejected one shows in the error colour. */
        boolean onComplete(ArrayList<Integer> ids);

        default void onCancel() {
        }
    }

    /**
     * Fixed at three rows and three columns, whereas the library reads both counts from layout
     * attributes and only defaults them to three.
     */
    private static final int COUNT = 3;
    private static final float HIT_RADIUS_RATIO = 0.3f;
    private static final long ERROR_DURATION = 400;
    private static final int DEFAULT_SIZE_DP = 240;
    private static final int REGULAR_COLOR = 0xFF9E9E9E;
    private static final int SELECTED_COLOR = 0xFF2196F3;
    private static final int ERROR_COLOR = 0xFFF44336;

    private final ArrayList<Integer> selectedIds = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Runnable resetRunnable = this::reset;
    private OnPatternListener onPatternListener;
    private boolean tracking;
    private boolean error;
    private float lastX;
    private float lastY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        onPatternListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) COUNT;
    }

    private float centerX(int id) {
        return getPaddingLeft() + cellWidth() * (id % COUNT + 0.5f);
    }

    private float centerY(int id) {
        return getPaddingTop() + cellHeight() * (id / COUNT + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(resetRunnable);
                selectedIds.clear();
                error = false;
                tracking = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                moveTo(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(lastX, lastY, event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (!tracking) {
                    return false;
                }
                moveTo(lastX, lastY, x, y);
                tracking = false;
                finish();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                boolean started = !selectedIds.isEmpty();
                reset();
                if (started && onPatternListener != null) {
                    onPatternListener.onCancel();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * The finger went straight from (fromX, fromY) to (toX, toY): every free node whose hit circle
     * the segment crosses is added, in the order the finger reached it.
     */
    private void moveTo(float fromX, float fromY, float toX, float toY) {
        lastX = toX;
        lastY = toY;
        float radius = Math.min(cellWidth(), cellHeight()) * HIT_RADIUS_RATIO;
        float dx = toX - fromX;
        float dy = toY - fromY;
        float lengthSq = dx * dx + dy * dy;
        ArrayList<float[]> hits = new ArrayList<>();
        for (int id = 0; id < COUNT * COUNT; id++) {
            if (selectedIds.contains(id)) {
                continue;
            }
            float cx = centerX(id);
            float cy = centerY(id);
            float t = lengthSq == 0 ? 0 : ((cx - fromX) * dx + (cy - fromY) * dy) / lengthSq;
            t = Math.max(0, Math.min(1, t));
            float ex = fromX + t * dx - cx;
            float ey = fromY + t * dy - cy;
            if (ex * ex + ey * ey <= radius * radius) {
                hits.add(new float[]{t, id});
            }
        }
        hits.sort((a, b) -> Float.compare(a[0], b[0]));
        for (float[] hit : hits) {
            if (selectedIds.isEmpty() && onPatternListener != null) {
                onPatternListener.onStarted();
            }
            selectedIds.add((int) hit[1]);
            if (onPatternListener != null) {
                onPatternListener.onProgress(new ArrayList<>(selectedIds));
            }
        }
    }

    private void finish() {
        if (selectedIds.isEmpty()) {
            reset();
            return;
        }
        boolean correct = onPatternListener == null
                || onPatternListener.onComplete(new ArrayList<>(selectedIds));
        if (correct) {
            reset();
        } else {
            error = true;
            postDelayed(resetRunnable, ERROR_DURATION);
        }
    }

    private void reset() {
        removeCallbacks(resetRunnable);
        selectedIds.clear();
        error = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(resetRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(cellWidth(), cellHeight());
        int activeColor = error ? ERROR_COLOR : SELECTED_COLOR;
        if (!selectedIds.isEmpty()) {
            linePath.reset();
            for (int i = 0; i < selectedIds.size(); i++) {
                int id = selectedIds.get(i);
                if (i == 0) {
                    linePath.moveTo(centerX(id), centerY(id));
                } else {
                    linePath.lineTo(centerX(id), centerY(id));
                }
            }
            if (tracking) {
                linePath.lineTo(lastX, lastY);
            }
            linePaint.setColor(activeColor);
            linePaint.setStrokeWidth(size * 0.05f);
            canvas.drawPath(linePath, linePaint);
        }
        for (int id = 0; id < COUNT * COUNT; id++) {
            boolean selected = selectedIds.contains(id);
            if (selected) {
                dotPaint.setColor(activeColor);
                dotPaint.setAlpha(0x40);
                canvas.drawCircle(centerX(id), centerY(id), size * HIT_RADIUS_RATIO, dotPaint);
                dotPaint.setAlpha(0xFF);
            } else {
                dotPaint.setColor(REGULAR_COLOR);
            }
            canvas.drawCircle(centerX(id), centerY(id), size * (selected ? 0.12f : 0.08f), dotPaint);
        }
    }
}
