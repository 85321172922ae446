// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform, not served
// here). There is no consent server: one process-wide ConsentInformation whose update answers "consent not
// required" (so ads may be requested afterwards), and loading a consent form fails, as no form exists.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformationImpl consentInformation = new ConsentInformationImpl();

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() ->
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built.")));
    }

    private static final class ConsentInformationImpl implements ConsentInformation {
        private volatile boolean updated;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                updated = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public boolean canRequestAds() {
            return updated;
        }
    }
}
