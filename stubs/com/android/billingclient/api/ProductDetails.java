package com.android.billingclient.api;

/** Stand-in: a product the Play Store offers (billing is not here). */
public final class ProductDetails {
    private final String productId;

    /**
     * Play gives ProductDetails no public constructor; here any id makes one.
     */
    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + "}";
    }
}
