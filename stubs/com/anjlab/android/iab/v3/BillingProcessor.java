// Stand-in for the anjlab "Android In-App Billing v3" library's BillingProcessor (Google Play Billing),
// which is not served here. There is no store: the user owns no subscription, so every check answers
// unpaid and a purchase ends with billing unavailable. Only the members the app calls.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    // The subscriptions the user owns: none, since there is no store to buy from.
    private static final Set<String> ownedSubscriptions = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBillingHandler billingHandler;

    private BillingProcessor(IBillingHandler billingHandler) {
        this.billingHandler = billingHandler;
    }

    public static BillingProcessor newBillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        return new BillingProcessor(handler);
    }

    public void initialize() {
        if (billingHandler != null) handler.post(billingHandler::onBillingInitialized);
    }

    public boolean isSubscribed(String productId) {
        return ownedSubscriptions.contains(productId);
    }

    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        if (listener != null) handler.post(listener::onPurchasesSuccess);
    }

    public void getSubscriptionListingDetailsAsync(ArrayList<String> productIds, ISkuDetailsResponseListener listener) {
        if (listener != null) handler.post(() -> listener.onSkuDetailsError("No store: subscriptions are not available"));
    }

    public boolean subscribe(Activity activity, String productId) {
        if (billingHandler != null) {
            handler.post(() -> billingHandler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    new IllegalStateException("No store: " + productId + " cannot be bought")));
        }
        return false;
    }

    public void release() {
    }
}
