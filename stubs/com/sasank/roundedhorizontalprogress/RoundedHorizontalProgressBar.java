// Replacement for com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar (sasank
// RoundedHorizontalProgressBar), not served here. A horizontal ProgressBar (0..100 by default)
// whose track and progress are rounded bars; no custom XML attributes.
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    private static final int BACKGROUND_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF3F51B5;
    private static final float CORNER_RADIUS_DP = 50;

    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(radius);
        GradientDrawable progress = new GradientDrawable();
        progress.setColor(PROGRESS_COLOR);
        progress.setCornerRadius(radius);
        // The progress bar keeps its rounded end: it is scaled to the level, not clipped.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background,
                new ScaleDrawable(progress, Gravity.START, 1f, -1f)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setIndeterminate(false);
        setProgressDrawable(layers);
    }
}
