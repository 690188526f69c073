// Stand-in for me.aflak.libraries.callback.FingerprintDialogCallback (aflak FingerprintDialog),
// not served here.
package me.aflak.libraries.callback;

public interface FingerprintDialogCallback {
    void onAuthenticationSucceeded();

    /** The dialog closed without a fingerprint being recognised. */
    void onAuthenticationCancel();
}
