/*
 * Declares what an implementation must supply to host React content in fragments and activities,
 * plus a factory for the launch-arguments Bundle. Hosts travel as plain Object values:
 * createActivityHost makes one, and the container, progress, resume, pause, detach, release and
 * dispose calls take it back. Each await method takes a Kotlin Continuation and returns Object,
 * which is how a Kotlin suspend function looks from Java.
 */
package moj.library.react.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.livestream.reactnative.OnNativeViewFoundFunction;

import in.calvirio.sharechat.MyApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public interface ReactHelper {
   /**
    * Singleton reachable through the interface, so callers need no separate import of the nested
    * class.
    */
   LaunchBundleFactory LAUNCH_BUNDLE_FACTORY = LaunchBundleFactory.INSTANCE;

   Fragment createFragment(Bundle bundle);

   Object createActivityHost(Activity activity, Bundle bundle);

   FrameLayout getContainerView(Object host);

   void attachFragment(Fragment fragment);

   boolean isReactFragment(Fragment fragment);

   boolean isReactFragmentAttached(Fragment fragment);

   void observeProgress(Object host, Function1<? super Integer, Unit> onProgress);

   void resumeHost(Object host);

   void pauseHost(Object host);

   void detachHost(Object host);

   void releaseHost(Object host);

   void destroyContext();

   boolean isHostActive(Object host);

   void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

   Object awaitBundleLoad(Continuation<? super Unit> continuation);

   Object awaitReactContext(Continuation<? super Unit> continuation);

   void initialize(MyApplication application);

   void sendEvent(String eventName, String payloadJson);

   Function0<Unit> createCallback(OnNativeViewFoundFunction callback, String eventName);

   void disposeHost(Object host);

   Object awaitPendingTasks(Continuation<? super Unit> continuation);

   Object awaitReactReady(Continuation<? super Unit> continuation);

   public static final class LaunchBundleFactory {
      public static final LaunchBundleFactory INSTANCE = new LaunchBundleFactory();

      private LaunchBundleFactory() {
      }

      // factory is only the receiver of the call; it is not read.
      public static Bundle createLaunchArgs(LaunchBundleFactory factory, String liveLaunchOption) {
         // Builds a Bundle with component name "moj", a launch-options Bundle and the
         // transparent-background flag set to false. With a null option string the launch options
         // stay an empty Bundle. Otherwise the string is parsed as a JSON object, stamped with
         // startTime and stored under "data": {"id":"1"} becomes {"id":"1","startTime":<current
         // epoch ms>}.
         try {
            Bundle bundle = new Bundle();
            bundle.putString("arg_component_name", "moj");
            Bundle launchOptions = new Bundle();
            if (liveLaunchOption != null) {
               JSONObject data = new JSONObject(liveLaunchOption);
               // put replaces any startTime already in the input, so the value is always the build
               // time in epoch milliseconds.
               data.put("startTime", System.currentTimeMillis());
               launchOptions.putString("data", data.toString());
            }
            bundle.putBundle("arg_launch_options", launchOptions);
            bundle.putBoolean("arg_bg_transparent", false);
            return bundle;
         } catch (JSONException e) {
            // Malformed JSON, or input that is not a JSON object, surfaces here as JSONException.
            // The leading throw tells the compiler that this branch ends, although rethrow itself
            // never returns.
            throw rethrow(e);
         }
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // The cast to the type parameter is erased at runtime, so the original exception object
         // is thrown unchanged.
         throw (T) thrown;
      }
   }
}
