// Replacement for com.github.ybq.android.spinkit.SpinKitView (ybq Android-SpinKit), not served here.
// An indeterminate ProgressBar that spins the platform's drawable instead of SpinKit's sprites.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
