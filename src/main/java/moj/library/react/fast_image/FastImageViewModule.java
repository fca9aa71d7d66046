/*
 * React Native module "FastImageView" whose preload method asks the image loader to prefetch a JS
 * array of image sources. The JS call posts the work to the current activity's UI thread. There,
 * each source map is resolved to a FastImageSource and turned into an ImageRequest whose data
 * depends on the URI kind; the map's options are applied and the request is passed to prefetch.
 */
package moj.library.react.fast_image;

import android.app.Activity;
import android.net.Uri;

import app.imageloader.ImageLoader;
import app.imageloader.ImageLoaderFactory;
import app.imageloader.ImageRequest;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import fastimage.events.FastImageOptions;
import fastimage.events.FastImageSource;
import fastimage.events.FastImageSourceResolver;

import kotlin.jvm.internal.Intrinsics;

public final class FastImageViewModule extends ReactContextBaseJavaModule {
   private static final String REACT_CLASS = "FastImageView";
   public static final FastImageViewModule.FastImageViewCompanion Companion = new FastImageViewModule.FastImageViewCompanion(0);

   public FastImageViewModule(ReactApplicationContext context) {
      super(context);
   }

   @Override
   public String getName() {
      return "FastImageView";
   }

   @ReactMethod
   public final void preload(ReadableArray sources) {
      Activity activity = this.getCurrentActivity();
      // With no attached activity, the whole batch is dropped and JS gets no error.
      if (activity != null) {
         activity.runOnUiThread(() -> {
            preload$lambda$0(sources, activity);
         });
      }

   }

   private static final void preload$lambda$0(ReadableArray $sources, Activity $activity) {
      int i = 0;

      for(int size = $sources.size(); i < size; ++i) {
         ReadableMap map = $sources.getMap(i);
         FastImageSource imageSource = FastImageSourceResolver.resolve($activity, map);
         // Loader and builder are fetched per item, so each request carries only its own source's
         // data and options.
         ImageLoader imageLoader = ImageLoaderFactory.getImageLoader($activity);
         ImageRequest.Builder requestBuilder = new ImageRequest.Builder($activity);
         Uri uri = imageSource.uri;
         Object data;
         // A data: URI passes the base64 payload, a local resource passes the Uri object, and
         // anything else, such as an http URI, passes the URI's string form.
         if (Intrinsics.areEqual("data", uri.getScheme())) {
            data = imageSource.base64Data;
         } else if (imageSource.isLocalResource()) {
            data = imageSource.uri;
         } else {
            data = imageSource.uri.toString();
         }

         requestBuilder.data = data;
         // Options are read from the same map and applied after data is set, then the built
         // request is prefetched.
         FastImageOptions.apply(requestBuilder, imageSource, map);
         imageLoader.prefetch(requestBuilder.build());
      }

   }

   /**
    * Empty holder; the int constructor only delegates to the private one.
    */
   public static final class FastImageViewCompanion {
      private FastImageViewCompanion() {
      }

      public FastImageViewCompanion(int marker) {
         this();
      }
   }
}
