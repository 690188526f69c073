// Stand-in for the User Messaging Platform SDK interface com.google.android.ump.ConsentForm.
// Consent needs no form here; only the dismissal listener type is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
