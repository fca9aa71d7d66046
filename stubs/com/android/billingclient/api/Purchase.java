package com.android.billingclient.api;

import java.util.List;

/** Stand-in: a Play purchase (billing is not here): its products, token and order id. */
public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final String orderId;

    /**
     * Play's public constructor takes the purchase JSON and its signature; this one takes the
     * fields directly.
     */
    public Purchase(List<String> products, String purchaseToken, String orderId) {
        this.products = products;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }
}
