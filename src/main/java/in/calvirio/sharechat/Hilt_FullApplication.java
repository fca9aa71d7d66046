/*
 * Builds the app's Dagger component and injects the application before FullApplication's own
 * onCreate logic runs. The component manager calls the supplier to assemble AppComponent from its
 * modules. onCreate injects once, guarded by the injected flag, and then continues to
 * MyApplication's onCreate.
 */
package in.calvirio.sharechat;

import component.AppComponent;
import component.AppComponentBuilder;
import app.di.ApplicationInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import di5.AppModule;

import feature.FeatureModule;

import explore.di.ExploreModule;

import auth.AuthModule;
import network.NetworkModule;
import cachestore.CacheStoreModule;
import cachemanager.CacheManagerModule;
import analytics.AnalyticsModule;
import context.ContextModule;
import chat.ChatModule;

import injection.ComponentHolder;

public abstract class Hilt_FullApplication extends MyApplication implements ComponentHolder {
    /**
     * The supplier runs when ApplicationComponentManager first needs the component. appModule is
     * always set to a new module bound to this application. Each other module is created only if
     * the builder does not already hold one.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public final AppComponent get() {
            AppComponentBuilder builder = new AppComponentBuilder(0);
            builder.appModule = new AppModule(Hilt_FullApplication.this);
            if (builder.authModule == null) {
                builder.authModule = new AuthModule();
            }
            if (builder.networkModule == null) {
                builder.networkModule = new NetworkModule();
            }
            if (builder.cacheStore == null) {
                builder.cacheStore = new CacheStoreModule();
            }
            if (builder.cacheManager == null) {
                builder.cacheManager = new CacheManagerModule();
            }
            if (builder.analyticsModule == null) {
                builder.analyticsModule = new AnalyticsModule();
            }
            if (builder.contextModule == null) {
                builder.contextModule = new ContextModule();
            }
            if (builder.featureModule == null) {
                builder.featureModule = new FeatureModule();
            }
            if (builder.dispatcherModule == null) {
                builder.dispatcherModule = new ExploreModule();
            }
            if (builder.chatModule == null) {
                builder.chatModule = new ChatModule();
            }
            return new AppComponent(builder.appModule, builder.authModule, builder.networkModule, builder.cacheStore, builder.cacheManager, builder.analyticsModule, builder.contextModule, builder.featureModule, builder.dispatcherModule, builder.chatModule);
        }
    });
    /**
     * Set before injecting, so a later onCreate call does not inject the fields a second time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate() so that the fields are ready for the code that
        // follows. The cast requires the runtime instance to be a FullApplication.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((FullApplication) this);
        }
        super.onCreate();
    }
}
