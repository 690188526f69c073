// Stand-in for the User Messaging Platform SDK class com.google.android.ump.FormError.
// Consent needs no form here, so no error is ever reported.
package com.google.android.ump;

public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
