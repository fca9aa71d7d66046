/*
 * Builds one React component from a context and the app's dependencies. The component's provider
 * hands out a single MojReactManager.
 */
package app.di8;

import android.content.Context;

import app.dependencies.AppDependencies;
import app.react.core.MojReactManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The React library's component builder, as Dagger writes it: the app's context and dependencies in, the React host out. */
public final class AppComponentBuilder {
    public Context context;
    public AppDependencies dependencies;

    public AppComponentBuilder(int unused) {
    }

    public ReactComponent build() {
        // Only the context is required. dependencies is not checked and may reach the component as
        // null.
        Preconditions.checkBuilderRequirement(context, Context.class);
        return new ReactComponent(context, dependencies);
    }

    /** The React library's component: one React host for the app. */
    public static final class ReactComponent {
        public final Context context;
        public final AppDependencies dependencies;
        public final Provider<MojReactManager> reactHelperProvider;

        ReactComponent(Context context, AppDependencies dependencies) {
            this.context = context;
            this.dependencies = dependencies;
            // DoubleCheck keeps the first MojReactManager it makes and returns it on every later
            // get, so each component has exactly one.
            this.reactHelperProvider = DoubleCheck.provider((Provider<MojReactManager>) MojReactManager::new);
        }
    }
}
