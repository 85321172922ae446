// Stand-in for the anjlab billing library's PurchaseInfo (see BillingProcessor.java): the details of a purchase,
// handed to a purchase callback; with no store, no purchase is ever made.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
}
