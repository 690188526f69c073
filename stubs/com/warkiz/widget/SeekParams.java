// Replacement for com.warkiz.widget.SeekParams (warkiz IndicatorSeekBar), not served here.
package com.warkiz.widget;

/** The seek bar's progress at one onSeeking call. */
public class SeekParams {
    public int progress;
    public float progressFloat;

    SeekParams(int progress, float progressFloat) {
        this.progress = progress;
        this.progressFloat = progressFloat;
    }
}
