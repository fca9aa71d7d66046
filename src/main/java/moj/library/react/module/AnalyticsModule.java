/*
 * React Native module "Analytics" that forwards JS analytics calls to an injected EventStorage.
 * trackEvent hands the raw JSON string to EventStorage.trackJson, and logFirebaseEvent calls the
 * storage's Firebase analytics object directly on the calling thread. logFirebaseEventWithParams
 * instead launches a coroutine on the storage's own scope and dispatcher that runs
 * TrackFirebaseEventAction with the raw params string.
 */
package moj.library.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import analytics2.EventStorage;
import analytics2.TrackFirebaseEventAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AnalyticsModule extends ReactContextBaseJavaModule {
   public static final int $stable = 8;
   private final EventStorage eventStorage;
   public static final AnalyticsModule.AnalyticsModuleCompanion Companion = new AnalyticsModule.AnalyticsModuleCompanion(0);
   public static final String MODULE_NAME = "Analytics";

   public AnalyticsModule(ReactApplicationContext context, EventStorage eventStorage) {
      super(context);
      this.eventStorage = eventStorage;
   }

   @Override
   public String getName() {
      return "Analytics";
   }

   @ReactMethod
   public final void trackEvent(String json) {
      EventStorage.trackJson(this.eventStorage, json);
   }

   @ReactMethod
   public final void logFirebaseEvent(String eventName) {
      this.eventStorage.getFirebaseAnalytics().logEvent(null, eventName);
   }

   @ReactMethod
   public final void logFirebaseEventWithParams(String eventName, String params) {
      EventStorage eventStorage = this.eventStorage;
      // launch returns at once and the action runs later on the storage's dispatcher, so JS gets
      // no result or error back from this call.
      BuildersKt.launch(eventStorage.scope, eventStorage.dispatcherProvider.dispatcher(), CoroutineStart.DEFAULT, new TrackFirebaseEventAction(params, eventStorage, eventName, null));
   }

   /**
    * Empty holder; the int constructor only delegates to the private one.
    */
   public static final class AnalyticsModuleCompanion {
      private AnalyticsModuleCompanion() {
      }

      public AnalyticsModuleCompanion(int marker) {
         this();
      }
   }
}
