/*
 * React Native module "VirtualGifting" with one method that passes a JS response string to the
 * current activity. vgSendGiftCallback delivers the string to onText only when an activity is
 * attached and implements TextCallback; otherwise the call is dropped and JS is told nothing. The
 * activity is looked up at call time from the stored ReactApplicationContext.
 */
package moj.library.react.module;

import android.app.Activity;

import app.ui.callbacks.TextCallback;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class RNVirtualGiftingModule extends ReactContextBaseJavaModule {
   public static final int $stable = 8;
   private final ReactApplicationContext reactContext;
   public static final RNVirtualGiftingModule.RNVirtualGiftingModuleCompanion Companion = new RNVirtualGiftingModule.RNVirtualGiftingModuleCompanion(0);
   public static final String MODULE_NAME = "VirtualGifting";

   public RNVirtualGiftingModule(ReactApplicationContext reactContext) {
      super(reactContext);
      this.reactContext = reactContext;
   }

   @Override
   public String getName() {
      return "VirtualGifting";
   }

   @ReactMethod
   public final void vgSendGiftCallback(String response) {
      Activity currentActivity = this.reactContext.getCurrentActivity();
      if (currentActivity != null) {
         TextCallback callback;
         // Activities that do not implement TextCallback are skipped silently, with no error
         // raised back to JS.
         if (currentActivity instanceof TextCallback) {
            callback = (TextCallback)currentActivity;
         } else {
            callback = null;
         }

         if (callback != null) {
            callback.onText(response);
         }
      }

   }

   /**
    * Empty holder; the int constructor only delegates to the private one.
    */
   public static final class RNVirtualGiftingModuleCompanion {
      private RNVirtualGiftingModuleCompanion() {
      }

      public RNVirtualGiftingModuleCompanion(int marker) {
         this();
      }
   }
}
