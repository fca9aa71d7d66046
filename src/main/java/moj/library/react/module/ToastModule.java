/*
 * React Native module "Toast" that shows a toast from JS using the React application context.
 * getConstants exports SHORT as 0 and LONG as 1, so JS can pass a duration code to show. show
 * hands message, context and that code to showToast, with its last two arguments fixed.
 */
package moj.library.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.util7.GeneralUtilKt;

import java.util.HashMap;
import java.util.Map;

public final class ToastModule extends ReactContextBaseJavaModule {
   private static final String DURATION_SHORT_KEY = "SHORT";
   private static final String DURATION_LONG_KEY = "LONG";
   public static final int $stable = 0;
   public static final ToastModule.ToastModuleCompanion Companion = new ToastModule.ToastModuleCompanion(0);
   public static final String MODULE_NAME = "Toast";

   public ToastModule(ReactApplicationContext context) {
      super(context);
   }

   @Override
   public Map<String, Object> getConstants() {
      Map<String, Object> constants = new HashMap<>();
      // These values reach show unchanged as its duration; JS calling show(msg, Toast.LONG) passes
      // 1.
      constants.put("SHORT", 0);
      constants.put("LONG", 1);
      return constants;
   }

   @Override
   public String getName() {
      return "Toast";
   }

   @ReactMethod
   public final void show(String message, int duration) {
      GeneralUtilKt.showToast(message, this.getReactApplicationContext(), duration, 0, 4);
   }

   /**
    * Empty holder; the int constructor only delegates to the private one.
    */
   public static final class ToastModuleCompanion {
      private ToastModuleCompanion() {
      }

      public ToastModuleCompanion(int marker) {
         this();
      }
   }
}
