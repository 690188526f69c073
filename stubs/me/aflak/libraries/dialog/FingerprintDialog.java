// Stand-in for me.aflak.libraries.dialog.FingerprintDialog (aflak FingerprintDialog), not served
// here. There is no fingerprint hardware: isAvailable answers false, and show() cannot
// authenticate, so it reports onAuthenticationCancel() at once and the caller falls back to its
// PIN or pattern. The look (title, message, animations, colour) is accepted and not kept.
package me.aflak.libraries.dialog;

import android.content.Context;

import me.aflak.libraries.callback.FingerprintDialogCallback;

public class FingerprintDialog {

    private FingerprintDialogCallback callback;

    private FingerprintDialog() {
    }

    /** Whether a fingerprint sensor with an enrolled fingerprint exists: never here. */
    public static boolean isAvailable(Context context) {
        return false;
    }

    public static FingerprintDialog initialize(Context context) {
        return new FingerprintDialog();
    }

    public FingerprintDialog title(String title) {
        return this;
    }

    public FingerprintDialog message(String message) {
        return this;
    }

    public FingerprintDialog enterAnimation(DialogAnimation.Enter enterAnimation) {
        return this;
    }

    public FingerprintDialog exitAnimation(DialogAnimation.Exit exitAnimation) {
        return this;
    }

    public FingerprintDialog circleScanningColor(int colorId) {
        return this;
    }

    public FingerprintDialog callback(FingerprintDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        if (callback != null) {
            callback.onAuthenticationCancel();
        }
    }
}
