/*
 * React Native module "InAppBilling" that runs a Google Play purchase for one product and settles
 * a JS Promise with the outcome. startPurchaseFlowV2 stores the Promise, configures the shared
 * VGBillingUtil with product, order id and this module as billing callback, then queries product
 * details. The BillingCallback methods finish the flow. onPaymentSetupReady picks the matching
 * product and launches the billing UI on the main thread, recordPurchase resolves the Promise with
 * a JSON string, and recordError rejects it. Only one Promise field exists, so starting a second
 * purchase replaces the first one's Promise.
 */
package moj.library.react.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingCallback;
import app.billing.PlayBillingUtil;
import app.billing.VGBillingUtil;

import app.payments.GooglePlayOrderMetaData;

import app.util2.AppLogger;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppBillingModule extends ReactContextBaseJavaModule implements BillingCallback {
   public static final int $stable = 8;
   private final VGBillingUtil vgBillingUtil;
   /**
    * Promise of the most recent startPurchaseFlowV2 call; null before the first call, and
    * recordPurchase and recordError read it.
    */
   private Promise promise;
   public static final InAppBillingModule.InAppBillingModuleCompanion Companion = new InAppBillingModule.InAppBillingModuleCompanion(0);
   public static final String MODULE_NAME = "InAppBilling";

   public InAppBillingModule(ReactApplicationContext context, VGBillingUtil vgBillingUtil) {
      super(context);
      this.vgBillingUtil = vgBillingUtil;
   }

   @Override
   public Map<String, Object> getConstants() {
      // Reject codes exported to JS; recordError uses its status argument as the code, such as
      // "billing_error" when the product is not found.
      return MapsKt.mapOf(new Pair<>("API_ERROR", "api_error"), new Pair<>("BILLING_ERROR", "billing_error"), new Pair<>("USER_CANCELLED", "user_cancelled"));
   }

   public final Promise getPromise() {
      return this.promise;
   }

   @Override
   public String getName() {
      return "InAppBilling";
   }

   @ReactMethod
   public final void startPurchaseFlowV2(String productId, String orderId, Promise promise) {
      // Any Promise from an earlier, unsettled call is overwritten here and can no longer be
      // settled.
      this.promise = promise;
      VGBillingUtil vgBillingUtil = this.vgBillingUtil;
      vgBillingUtil.productId = productId;
      vgBillingUtil.orderId = orderId;
      vgBillingUtil.billingCallback = this;
      GooglePlayOrderMetaData orderMetaData = new GooglePlayOrderMetaData(orderId);
      PlayBillingUtil playBillingUtil = vgBillingUtil.playBillingUtil;
      playBillingUtil.purchaseListener = vgBillingUtil;
      playBillingUtil.setupListener = vgBillingUtil;
      // Queries a one-element list; onPaymentSetupReady later searches the returned details for
      // this same id, read back from vgBillingUtil.productId.
      playBillingUtil.queryProductDetails(CollectionsKt.listOf(productId), orderMetaData);
   }

   @ReactMethod
   public final void queryPurchases() {
      VGBillingUtil vgBillingUtil = this.vgBillingUtil;
      PlayBillingUtil playBillingUtil = vgBillingUtil.playBillingUtil;
      // Without a billing client, the connection is started with vgBillingUtil as the listener;
      // otherwise purchases are queried right away. Nothing is returned to JS from this method.
      if (playBillingUtil.billingClient == null) {
         playBillingUtil.startConnection(vgBillingUtil);
      } else {
         playBillingUtil.queryPurchases();
      }

   }

   @Override
   public void onPaymentSetupReady(final List<ProductDetails> listOfProductDetails, final GooglePlayOrderMetaData queryParams) {
      (new Handler(Looper.getMainLooper())).post(new Runnable() {
         // Posted to the main looper, so the activity lookup and the billing-flow launch run on
         // the UI thread whatever thread delivered the details.
         public final void run() {
            Activity currentActivity = InAppBillingModule.this.getCurrentActivity();
            // With no current activity nothing happens, and the stored Promise stays unsettled.
            if (currentActivity != null) {
               VGBillingUtil vgBillingUtil = InAppBillingModule.this.vgBillingUtil;
               ProductDetails productDetails = null;
               for (ProductDetails details : listOfProductDetails) {
                  // The first detail whose product id equals the stored productId is used; later
                  // duplicates are ignored.
                  if (Intrinsics.areEqual(details.getProductId(), vgBillingUtil.productId)) {
                     productDetails = details;
                     break;
                  }
               }

               // With no match, the Promise is rejected with "billing_error" through the callback.
               // Asking for "gold" when only "silver" came back gives "Product id gold not found
               // among <silver details>"; a limit of -1 means the list is not truncated.
               if (productDetails == null) {
                  BillingCallback callback = vgBillingUtil.billingCallback;
                  if (callback != null) {
                     callback.recordError("billing_error",
                           "Product id " + vgBillingUtil.productId + " not found among "
                           + CollectionsKt.joinToString(listOfProductDetails, ", ", "", "", -1, "...", null), null, null);
                  }
                  return;
               }

               PlayBillingUtil playBillingUtil = vgBillingUtil.playBillingUtil;
               Throwable failure = null;
               try {
                  BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build();
                  BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(CollectionsKt.listOf(productDetailsParams))
                        .setObfuscatedAccountId(playBillingUtil.gson.toJson(queryParams))
                        .build();
                  playBillingUtil.getBillingClient().launchBillingFlow(currentActivity, flowParams);
               } catch (Throwable e) {
                  failure = e;
               }

               // A failed launch is only logged; the Promise is not settled here.
               if (failure != null) {
                  AppLogger.log("purchaseProduct failed with " + failure.getMessage());
               }
            }

         }
      });
   }

   @Override
   public void recordPurchase(Purchase purchase, String status, String message) throws JSONException {
      // Takes the purchase's first product id, or an empty string when the product list is empty.
      String productId = (String)CollectionsKt.getOrNull(purchase.getProducts(), 0);
      if (productId == null) {
         productId = "";
      }

      JSONObject json = new JSONObject();
      json.put("productId", productId);
      json.put("purchaseToken", purchase.getPurchaseToken());
      json.put("orderId", purchase.getOrderId());
      json.put("status", status);
      json.put("message", message);
      Promise promise = this.promise;
      if (promise != null) {
         // Resolves with a JSON string such as
         // {"productId":"gold","purchaseToken":…,"orderId":…,"status":…,"message":…}. With no
         // stored Promise, the result is dropped.
         promise.resolve(json.toString());
      }

   }

   @Override
   public void recordError(String status, String errorMessage, String purchaseToken, String orderId) {
      // Token and order id go into the reject's userInfo map and may be null, as in the
      // product-not-found case.
      WritableNativeMap map = new WritableNativeMap();
      map.putString("purchaseToken", purchaseToken);
      map.putString("orderId", orderId);
      Promise promise = this.promise;
      if (promise != null) {
         promise.reject(status, errorMessage, map);
      }

   }

   public final void setPromise(Promise promise) {
      this.promise = promise;
   }

   /**
    * Empty holder; the int constructor only delegates to the private one.
    */
   public static final class InAppBillingModuleCompanion {
      private InAppBillingModuleCompanion() {
      }

      public InAppBillingModuleCompanion(int marker) {
         this();
      }
   }
}
