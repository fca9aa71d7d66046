/*
 * Injects services by setting their public fields from providers held on the application-wide
 * AppComponent. Each inject method calls get() on the matching provider for each field, so every
 * field gets whatever scoping that provider has, shared or fresh. The class keeps no state apart
 * from the component reference.
 */
package app.di;

import component.AppComponent;

import in.calvirio.sharechat.common.videoPlayer.VideoCachingService;
import in.calvirio.sharechat.creation.service.PostUploadService;

import moj.feature.systemNotification.fcm.MyFirebaseMessagingService;

import app.analytics2.AnalyticsEventsUtil;

public final class ServiceComponentImpl extends ServiceComponent {

    public final AppComponent applicationComponent;
    public ServiceComponentImpl(AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final void injectService(PostUploadService service) {
        // Field and provider names often do not match; for example, analyticsTracker is filled
        // from chatRoomProvider3. The pairing on each line, not the names, decides what a field
        // receives.
        service.postRepository = applicationComponent.bannerProvider.get();
        service.sessionManager = applicationComponent.sessionManagerProvider.get();
        service.analyticsTracker = applicationComponent.chatRoomProvider3.get();
        service.ymRepository = applicationComponent.ymRepositoryProvider.get();
        service.uploadRepository = applicationComponent.uploadRepositoryProvider.get();
        service.schedulerProvider = applicationComponent.appScopeProvider.get();
        service.gson = applicationComponent.gsonProvider3.get();
        service.notificationManager = applicationComponent.notificationManagerProvider.get();
        service.appDatabase = applicationComponent.appDatabase.get();
        // The value from cacheStore2 is cast, so a provider that returned another type would throw
        // ClassCastException during injection.
        service.analyticsEventsUtil = (AnalyticsEventsUtil) applicationComponent.cacheStore2.get();
        // coroutineScope and backgroundScope, further down, both read schedulerProvider2. Whether
        // they hold the same object depends on how that provider is scoped.
        service.coroutineScope = applicationComponent.schedulerProvider2.get();
        service.applicationUtils = applicationComponent.applicationUtilsProvider.get();
        // globalPrefs and legacyGlobalPrefs both come from globalPrefsProvider.
        service.globalPrefs = applicationComponent.globalPrefsProvider.get();
        service.composeRepository = applicationComponent.gifRepository.get();
        service.cameraRepository = applicationComponent.followProvider4.get();
        service.ugcHelper = applicationComponent.feedProvider.get();
        service.backgroundScope = applicationComponent.schedulerProvider2.get();
        service.legacyGlobalPrefs = applicationComponent.globalPrefsProvider.get();
        service.firebaseAnalytics = applicationComponent.firebaseAnalytics.get();
        service.remoteConfig = applicationComponent.analyticsProvider.get();
        service.reactHelper = applicationComponent.reactionProvider.get();
        service.uploadTracker = applicationComponent.workerProvider.get();
        service.uploadHelper = applicationComponent.uploadHelperProvider.get();
    }

    @Override
    public final void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
        service.fcmTokenUtil = applicationComponent.localeProvider.get();
        // Unlike the other fields, this one is built with new on every injection, from the value
        // of blockProvider2.
        service.fcmMessageHandler = new ls1.a_2(applicationComponent.blockProvider2.get());
        service.appsFlyerUtil = applicationComponent.appStateProvider.get();
        service.firebaseAnalytics = applicationComponent.firebaseAnalytics.get();
        service.coroutineScope = applicationComponent.schedulerProvider2.get();
    }

    /**
     * The cache is created only when the service first calls get() on lazyCache. Later calls
     * return that same value.
     */
    @Override
    public final void inject(VideoCachingService service) {
        // The provider itself is handed to DoubleCheck.lazy, so no get() is made on videoCacheProvider
        // here.
        service.lazyCache = dagger.internal.DoubleCheck.lazy(applicationComponent.videoCacheProvider);
    }
}
