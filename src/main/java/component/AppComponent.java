package component;

import analytics.AnalyticsModule;
import analytics2.EventService;
import analytics2.EventStorage;
import app.analytics2.AnalyticsEventsUtil;
import app.analytics2.PostEventUtil;
import firebase.FirebaseLogger;
import moj.core.auth.AuthManager;
import app.di.ActivityRetainedComponentImpl;
import app.analytics2.AnalyticsEventUtil;
import app.deeplink.DeepLinkHandler;
import app.deeplink.LiveStreamInteractor;
import app.deeplink.ReactNavigation;
import app.di.ApplicationInjector;
import app.tracking2.FragmentTracker;
import app.video.helpers.CoroutineScope;
import auth.AuthModule;
import cachemanager.CacheManagerModule;
import cachestore.CacheStoreModule;
import chat.ChatModule;
import context.ContextModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import di5.AppModule;
import dispatchers.DispatcherProvider;
import explore.di.ExploreModule;
import feature.FeatureModule;
import gamification.GamificationManager;
import network.VideoFeedService;
import app.analytics2.AnalyticsEventsUtil;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.utils.AppLifecycle;
import livestream.AnimationProcessor;
import network.NetworkModule;
import sharechat.library.storage.AppDatabase;
import sharechat.library.storage.DatabaseFactory;

/**
 * The application component: the app-wide singletons, injection of the application, and the
 * builders of the activity-retained and service components that Hilt's runtime asks it for.
 */
public final class AppComponent implements ApplicationInjector, x10.a_2,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final AppModule appModule;
    public final AuthModule authModule;
    public final NetworkModule networkModule;
    public final CacheStoreModule cacheStoreModule;
    public final CacheManagerModule cacheManagerModule;
    public final AnalyticsModule analyticsModule;
    public final ContextModule contextModule;
    public final FeatureModule featureModule;
    public final ExploreModule exploreModule;
    public final ChatModule chatModule;

    public final Provider<AppLifecycle> appLifecycleProvider = DoubleCheck.provider(AppLifecycle::new);
    public final Provider<AnimationProcessor> animationProcessorProvider = DoubleCheck.provider(AnimationProcessor::new);
    public final Provider<FragmentTracker> fragmentTrackerProvider = DoubleCheck.provider(FragmentTracker::new);
    public final Provider<CoroutineScope> applicationScopeProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;
    public final Provider<AppDatabase> appDatabase;
    public final Provider<AuthManager> authManagerProvider = DoubleCheck.provider(AuthManager::new);
    public final Provider<EventService> eventServiceProvider;
    public final Provider<FirebaseLogger> firebaseLoggerProvider;
    public final Provider<EventStorage> eventStorageProvider;
    public final Provider<AnalyticsEventsUtil> analyticsEventsUtilProvider;
    public final Provider<PostEventUtil> postEventUtilProvider;
    public final Provider<AnalyticsEventUtil> analyticsEventUtilProvider = DoubleCheck.provider(AnalyticsEventUtil::new);
    public final Provider<LiveStreamInteractor> liveStreamInteractorProvider = DoubleCheck.provider(LiveStreamInteractor::new);
    public final Provider<ReactNavigation> reactNavigationProvider = DoubleCheck.provider(ReactNavigation::new);
    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final Provider<GamificationManager> gamificationManagerProvider = DoubleCheck.provider(GamificationManager::new);
    public final Provider<VideoFeedService> videoFeedServiceProvider;

    public AppComponent(AppModule appModule, AuthModule authModule, NetworkModule networkModule, CacheStoreModule cacheStoreModule,
                        CacheManagerModule cacheManagerModule, AnalyticsModule analyticsModule, ContextModule contextModule,
                        FeatureModule featureModule, ExploreModule exploreModule, ChatModule chatModule) {
        this.appModule = appModule;
        this.authModule = authModule;
        this.networkModule = networkModule;
        this.cacheStoreModule = cacheStoreModule;
        this.cacheManagerModule = cacheManagerModule;
        this.analyticsModule = analyticsModule;
        this.contextModule = contextModule;
        this.featureModule = featureModule;
        this.exploreModule = exploreModule;
        this.chatModule = chatModule;
        this.applicationScopeProvider = DoubleCheck.provider(appModule::provideApplicationScope);
        this.dispatcherProvider = DoubleCheck.provider(appModule::provideDispatcherProvider);
        this.appDatabase = DoubleCheck.provider(() -> DatabaseFactory.INSTANCE.getAppDatabase(appModule.application));
        this.eventServiceProvider = DoubleCheck.provider(networkModule::provideEventService);
        this.firebaseLoggerProvider = DoubleCheck.provider(analyticsModule::provideFirebaseLogger);
        this.eventStorageProvider = DoubleCheck.provider(() -> analyticsModule.provideEventStorage(appModule.application,
                eventServiceProvider.get(), authManagerProvider.get(), firebaseLoggerProvider.get(),
                applicationScopeProvider.get(), dispatcherProvider.get()));
        this.analyticsEventsUtilProvider = DoubleCheck.provider(() -> analyticsModule.provideAnalyticsEventsUtil(
                appModule.application, authManagerProvider.get(), eventStorageProvider.get(), firebaseLoggerProvider.get()));
        this.postEventUtilProvider = DoubleCheck.provider(() -> analyticsModule.providePostEventUtil(
                appModule.application, authManagerProvider.get(), eventStorageProvider.get()));
        this.deepLinkHandlerProvider = () -> new DeepLinkHandler(dispatcherProvider.get(), liveStreamInteractorProvider.get(),
                authManagerProvider.get(), analyticsEventUtilProvider.get(), reactNavigationProvider.get(), applicationScopeProvider.get());
        this.videoFeedServiceProvider = DoubleCheck.provider(networkModule::provideVideoFeedService);
    }

    @Override
    public void injectApplication(FullApplication application) {
        application.coroutineScope = applicationScopeProvider.get();
        application.schedulerProvider = dispatcherProvider.get();
        application.appLifecycle = appLifecycleProvider.get();
        application.liveStreamInitialiserLazy = DoubleCheck.lazy(animationProcessorProvider);
        application.screenTrackerLazy = DoubleCheck.lazy(fragmentTrackerProvider);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentImpl.Builder(this);
    }
}
