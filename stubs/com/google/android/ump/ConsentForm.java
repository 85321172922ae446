// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served): answers at once with
// consent obtained so ads may be requested. A consent form (the stand-in never has one to show).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
