/*
 * Holds a MojReactManager that is either injected or built on demand from the app's dependency
 * graph. The Context overload assembles an AppComponentBuilder from the context and the
 * AppDependencies service, takes the manager from its provider and caches it in the field, so
 * later calls reuse it. The no-argument getter does not build and throws if nothing has been set
 * yet.
 */
package moj.library.react.di;

import android.content.Context;

import androidx.annotation.Keep;

import app.di8.AppComponentBuilder;
import app.dependencies.AppDependencies;
import app.react.core.MojReactManager;

import injection.ServiceProvider;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ReactComponentImpl {
   public static final int $stable = 8;
   @Inject
   public MojReactManager reactHelperImpl;

   public final MojReactManager getReactHelperImpl() {
      MojReactManager reactHelperImpl = this.reactHelperImpl;
      if (reactHelperImpl == null) {
         // Throws Kotlin's UninitializedPropertyAccessException naming the field when neither
         // injection, the setter nor the Context getter has filled it.
         Intrinsics.throwUninitializedPropertyAccessException("reactHelperImpl");
      }

      return reactHelperImpl;
   }

   @Keep
   public final MojReactManager getReactHelperImpl(Context appContext) {
      // A manager already set by injection or the setter is returned as is, and no graph is built.
      if (this.reactHelperImpl == null) {
         AppComponentBuilder builder = new AppComponentBuilder(0);
         builder.context = appContext;
         AppDependencies dependencies = ServiceProvider.getService(appContext, AppDependencies.class);
         builder.dependencies = dependencies;
         this.reactHelperImpl = builder.build().reactHelperProvider.get();
      }

      return this.getReactHelperImpl();
   }

   public final void setReactHelperImpl(MojReactManager reactHelperImpl) {
      this.reactHelperImpl = reactHelperImpl;
   }
}
