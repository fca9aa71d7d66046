package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: Play's billing client. The Play Store is not here: it offers no product and takes no
 * payment, so a purchase flow ends unpaid (cancelled). Only a test's own calls offer a product
 * ({@link #offer}) or make the next flow for it paid ({@link #setPurchase}).
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** Play's PurchasesUpdatedListener: the end of a purchase flow. */
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    private final PurchasesUpdatedListener listener;
    private final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private final Map<String, Purchase> paid = new LinkedHashMap<>();
    private final List<Purchase> purchases = new ArrayList<>();

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A test's call: the store offers this product. */
    public void offer(ProductDetails product) {
        products.put(product.getProductId(), product);
    }

    /** A test's call: the next flow for the purchase's first product is paid with it. */
    public void setPurchase(Purchase purchase) {
        paid.put(purchase.getProducts().get(0), purchase);
    }

    public List<ProductDetails> queryProductDetails(List<String> productIds) {
        List<ProductDetails> found = new ArrayList<>();
        for (String id : productIds) {
            if (products.containsKey(id)) found.add(products.get(id));
        }
        return found;
    }

    public List<Purchase> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    /**
     * Play returns a BillingResult and reports the purchase later on the listener; here the
     * listener runs before this returns, only the first product counts, and OK comes back either
     * way.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        Purchase purchase = paid.remove(productId);
        if (purchase == null) {
            listener.onPurchasesUpdated(USER_CANCELED, null);
        } else {
            purchases.add(purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            listener.onPurchasesUpdated(OK, list);
        }
        return OK;
    }
}
