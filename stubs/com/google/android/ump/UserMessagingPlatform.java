// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served): answers at once with
// consent obtained so ads may be requested. A consent update succeeds at once and leaves no form to show;
// until the first update in this process, ads may not be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentState STATE = new ConsentState();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return STATE;
    }

    /** No form is available once consent is obtained, so loading one fails. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(new FormError(3, "No consent form available: consent is already obtained"));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static final class ConsentState implements ConsentInformation {
        private volatile boolean obtained;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            obtained = true;
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public boolean canRequestAds() {
            return obtained;
        }

        @Override
        public int getConsentStatus() {
            return obtained ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
        }
    }
}
