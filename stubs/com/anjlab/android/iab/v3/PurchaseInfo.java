// Stand-in for the anjlab billing library's PurchaseInfo (see BillingProcessor.java): the details of a purchase.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String responseData;
    public final String signature;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}
