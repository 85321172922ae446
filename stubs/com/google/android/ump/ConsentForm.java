// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform, not served here).
// There is no consent server, so UserMessagingPlatform never loads a form; show() ends at once.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);
}
