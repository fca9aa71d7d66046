/*
 * Holds one public field per module that the app component is built from; every field starts null
 * until something outside this class assigns it. The ExploreModule is kept in the field named
 * dispatcherModule.
 */
package component;

import analytics.AnalyticsModule;
import auth.AuthModule;
import cachemanager.CacheManagerModule;
import cachestore.CacheStoreModule;
import chat.ChatModule;
import context.ContextModule;
import di5.AppModule;
import explore.di.ExploreModule;
import feature.FeatureModule;
import network.NetworkModule;

/** The modules the app component is built from; Hilt_FullApplication fills the empty ones. */
public final class AppComponentBuilder {
    public AppModule appModule;
    public AuthModule authModule;
    public NetworkModule networkModule;
    public CacheStoreModule cacheStore;
    public CacheManagerModule cacheManager;
    public AnalyticsModule analyticsModule;
    public ContextModule contextModule;
    public FeatureModule featureModule;
    public ExploreModule dispatcherModule;
    public ChatModule chatModule;

    /**
     * The int argument is ignored, so a new builder always has all modules null.
     */
    public AppComponentBuilder(int unused) {
    }
}
