/*
 * Bridges five JS calls to the current activity's ShareEventListener callbacks, passing the JS
 * string arguments through unchanged. Each method reads the activity from the stored
 * ReactApplicationContext at call time. The receiver is therefore whichever activity is current
 * when JS calls, not the one present when the module was created. None of the methods returns a
 * value or Promise, so JS never learns whether a call was delivered.
 */
package moj.library.react.module;

import android.app.Activity;

import app.ui.callbacks.ShareEventListener;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Exposed to JS as "RenlaTraPayment". Each call reaches the current activity only if it implements
 * ShareEventListener; otherwise the call is dropped silently. The method-to-callback pairing is
 * paymentCallback→onShareResult, openProfileScreen→onDismissed, openPostInsightsScreen→onTapped,
 * openChatScreen→onSelected and openCouponSelectionScreen→onError. Change both sides together.
 */
public final class RenlaTraPaymentModule extends ReactContextBaseJavaModule {
   public static final int $stable = 8;
   private final ReactApplicationContext reactContext;
   public static final RenlaTraPaymentModule.RenlaTraPaymentModuleCompanion Companion = new RenlaTraPaymentModule.RenlaTraPaymentModuleCompanion(0);
   public static final String MODULE_NAME = "RenlaTraPayment";

   public RenlaTraPaymentModule(ReactApplicationContext reactContext) {
      super(reactContext);
      this.reactContext = reactContext;
   }

   @Override
   public String getName() {
      return "RenlaTraPayment";
   }

   @ReactMethod
   public final void paymentCallback(String status, String message, String planId) {
      Activity currentActivity = this.reactContext.getCurrentActivity();
      // A null current activity, for example while no activity is attached, ends the call with no
      // effect.
      if (currentActivity != null) {
         ShareEventListener listener;
         // The instanceof test chooses delivery at runtime; an activity without the interface
         // produces no error, only a skipped call.
         if (currentActivity instanceof ShareEventListener) {
            listener = (ShareEventListener)currentActivity;
         } else {
            listener = null;
         }

         if (listener != null) {
            // Arguments are forwarded in JS order, so status, message and planId must stay in the
            // order onShareResult declares.
            listener.onShareResult(status, message, planId);
         }
      }

   }

   @ReactMethod
   public final void openProfileScreen(String userId) {
      Activity currentActivity = this.reactContext.getCurrentActivity();
      if (currentActivity != null) {
         ShareEventListener listener;
         if (currentActivity instanceof ShareEventListener) {
            listener = (ShareEventListener)currentActivity;
         } else {
            listener = null;
         }

         if (listener != null) {
            // Only the user id reaches the listener; nothing is added or checked here.
            listener.onDismissed(userId);
         }
      }

   }

   @ReactMethod
   public final void openPostInsightsScreen(String postId) {
      Activity currentActivity = this.reactContext.getCurrentActivity();
      if (currentActivity != null) {
         ShareEventListener listener;
         if (currentActivity instanceof ShareEventListener) {
            listener = (ShareEventListener)currentActivity;
         } else {
            listener = null;
         }

         if (listener != null) {
            // The post id is passed on unchanged, with no validation.
            listener.onTapped(postId);
         }
      }

   }

   @ReactMethod
   public final void openChatScreen(String userId) {
      Activity currentActivity = this.reactContext.getCurrentActivity();
      if (currentActivity != null) {
         ShareEventListener listener;
         if (currentActivity instanceof ShareEventListener) {
            listener = (ShareEventListener)currentActivity;
         } else {
            listener = null;
         }

         if (listener != null) {
            // Same user-id forwarding as openProfileScreen, but to a different listener method.
            listener.onSelected(userId);
         }
      }

   }

   @ReactMethod
   public final void openCouponSelectionScreen(String data) {
      Activity currentActivity = this.reactContext.getCurrentActivity();
      if (currentActivity != null) {
         ShareEventListener listener;
         if (currentActivity instanceof ShareEventListener) {
            listener = (ShareEventListener)currentActivity;
         } else {
            listener = null;
         }

         if (listener != null) {
            // The data string is forwarded as received; any parsing is left to the listener.
            listener.onError(data);
         }
      }

   }

   /**
    * Empty holder; the int constructor only delegates to the private one.
    */
   public static final class RenlaTraPaymentModuleCompanion {
      private RenlaTraPaymentModuleCompanion() {
      }

      public RenlaTraPaymentModuleCompanion(int marker) {
         this();
      }
   }
}
