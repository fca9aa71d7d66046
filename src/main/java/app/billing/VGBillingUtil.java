/*
 * Turns the billing wrapper's callbacks into records for one gift purchase, made through
 * billingCallback. When the connection is ready, it asks for the purchases already made. Every
 * purchase list, whether from that query or from a flow, is recorded one purchase at a time.
 * Product lookups pass straight through as ready for payment. A cancelled or failed response is
 * recorded as an error against the stored orderId.
 */
package app.billing;

import app.payments.GooglePlayOrderMetaData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONException;

/** A virtual gift's Play purchase: the product and order asked for, and the callback told of each step. */
public class VGBillingUtil implements PlayBillingUtil.SetupListener, PlayBillingUtil.PurchaseListener, PlayBillingUtil.ConnectionListener {
    public final PlayBillingUtil playBillingUtil;
    public String productId;
    public String orderId;
    public BillingCallback billingCallback;

    public VGBillingUtil(PlayBillingUtil playBillingUtil) {
        this.playBillingUtil = playBillingUtil;
    }

    @Override
    public void onConnected() {
        playBillingUtil.queryPurchases();
    }

    @Override
    public void onProductDetails(List<ProductDetails> productDetails, GooglePlayOrderMetaData orderMetaData) {
        if (billingCallback != null) billingCallback.onPaymentSetupReady(productDetails, orderMetaData);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // With no callback set, every update is dropped, errors included.
        if (billingCallback == null) return;
        // An OK code with a null list does not match here and ends in the generic billing error
        // below.
        if (responseCode == BillingClient.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                try {
                    billingCallback.recordPurchase(purchase, "success", "purchased");
                } catch (JSONException e) {
                    // A JSONException on one purchase records an error carrying that purchase's
                    // token and order id, and the loop goes on to the rest.
                    billingCallback.recordError("api_error", e.getMessage(), purchase.getPurchaseToken(), purchase.getOrderId());
                }
            }
        } else if (responseCode == BillingClient.USER_CANCELED) {
            // Errors without a purchase carry no token and use the orderId field, which is null
            // unless set.
            billingCallback.recordError("user_cancelled", "Purchase cancelled", null, orderId);
        } else {
            // The raw code goes into the message: a code of 3 gives "Billing response 3".
            billingCallback.recordError("billing_error", "Billing response " + responseCode, null, orderId);
        }
    }
}
