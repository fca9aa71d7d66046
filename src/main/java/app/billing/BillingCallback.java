/*
 * Receives a purchase flow's outcomes: product details with order metadata once setup is ready,
 * each purchase with a status and message, or an error with its purchase token and order id.
 * recordPurchase may throw JSONException.
 */
package app.billing;

import app.payments.GooglePlayOrderMetaData;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONException;

/** Where a Play purchase's steps are reported: the products found, a purchase made, or an error. */
public interface BillingCallback {
    void onPaymentSetupReady(List<ProductDetails> listOfProductDetails, GooglePlayOrderMetaData queryParams);

    void recordPurchase(Purchase purchase, String status, String message) throws JSONException;

    void recordError(String status, String errorMessage, String purchaseToken, String orderId);
}
