// Stand-in for me.aflak.libraries.dialog.DialogAnimation (aflak FingerprintDialog), not served here.
package me.aflak.libraries.dialog;

public class DialogAnimation {
    public enum Enter {
        RIGHT
    }

    public enum Exit {
        RIGHT
    }
}
