/*
 * Wraps one BillingClient, created on first need, and routes its results to two listener fields.
 * Product lookups go to setupListener along with the order metadata passed in. Purchase-flow
 * updates and owned-purchase queries both go to purchaseListener. startConnection builds the
 * client and calls onConnected before it returns, so callers can query straight after.
 */
package app.billing;

import app.payments.GooglePlayOrderMetaData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import java.util.List;

/** Play billing's client, connected on first use; hands product queries and purchase updates to its listeners. */
public class PlayBillingUtil {
    /** The products found for a query, with the order they are for. */
    public interface SetupListener {
        void onProductDetails(List<ProductDetails> productDetails, GooglePlayOrderMetaData orderMetaData);
    }

    /** A purchase flow's end, or the purchases already made. */
    public interface PurchaseListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    /** The client is ready. */
    public interface ConnectionListener {
        void onConnected();
    }

    public final Gson gson;
    /**
     * It is replaced only while null, so every getBillingClient call after the first returns the
     * same client.
     */
    public BillingClient billingClient;
    public SetupListener setupListener;
    public PurchaseListener purchaseListener;

    public PlayBillingUtil(Gson gson) {
        this.gson = gson;
    }

    public void startConnection(ConnectionListener listener) {
        getBillingClient();
        listener.onConnected();
    }

    public BillingClient getBillingClient() {
        if (billingClient == null) {
            // The lambda reads purchaseListener at each update, so a listener set after the client
            // exists still receives results. Updates that arrive while it is null are dropped.
            billingClient = new BillingClient((code, purchases) -> {
                if (purchaseListener != null) purchaseListener.onPurchasesUpdated(code, purchases);
            });
        }
        return billingClient;
    }

    public void queryProductDetails(List<String> productIds, GooglePlayOrderMetaData orderMetaData) {
        List<ProductDetails> found = getBillingClient().queryProductDetails(productIds);
        // The lookup's list is passed on as returned, paired with the same orderMetaData the
        // caller gave, so the listener knows which order it belongs to.
        if (setupListener != null) setupListener.onProductDetails(found, orderMetaData);
    }

    public void queryPurchases() {
        List<Purchase> purchases = getBillingClient().queryPurchases();
        // It always reports BillingClient.OK with the query's list, so the listener handles it the
        // same way as a finished purchase flow.
        if (purchaseListener != null) purchaseListener.onPurchasesUpdated(BillingClient.OK, purchases);
    }
}
