/*
 * Builds and holds the app's dependency graph by hand. The constructor stores the modules and
 * creates the providers that need them, while most other providers are field initializers. Nearly
 * every provider is wrapped in DoubleCheck, so its instance is made on first get and then shared;
 * the few bare lambdas make or fetch a value on each call. Providers reach one another only inside
 * their lambdas, at get time, so declaration order matters only for fields copied directly. The
 * component also injects the application, the OTP receiver and the event flush worker, and hands
 * out activity-retained and service component builders.
 */
package component;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.analytics2.AnalyticsEventsUtil;
import app.di.ServiceComponentBuilderImpl;
import app.duplicatepost.VideoCacheUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import datastore.AppDataStore;
import in.calvirio.sharechat.creation.service.AnalyticsTracker;
import app.util2.ApplicationUtils;
import in.calvirio.sharechat.creation.service.CameraRepository;
import in.calvirio.sharechat.creation.service.ComposeRepository;
import in.calvirio.sharechat.creation.service.ReactBridge;
import in.calvirio.sharechat.creation.service.RemoteConfig;
import in.calvirio.sharechat.creation.service.UgcHelper;
import in.calvirio.sharechat.creation.service.UploadHelper;
import in.calvirio.sharechat.creation.service.UploadTracker;
import in.calvirio.sharechat.creation.service.YmRepository;
import moj.core.auth.AuthManager;
import moj.feature.systemNotification.fcm.AppsFlyerUtil;
import moj.feature.systemNotification.fcm.FcmTokenUtil;
import repository.PostRepository;
import upload.AppUploadRepository;
import analytics.AnalyticsModule;
import androidx.hilt.work.HiltWorkerFactory;
import app.di.ParcelListReader;
import app.di.VideoCacheCleanWorkerFactory;
import in.calvirio.sharechat.common.worker.VideoCacheCleanWorker;
import java.util.Collections;
import analytics2.EventService;
import analytics2.EventStorage;
import app.analytics2.AnalyticsEventsUtil;
import app.analytics2.PostEventUtil;
import firebase.FirebaseLogger;
import moj.core.auth.AuthManager;
import app.di.ActivityRetainedComponentImpl;
import app.analytics2.AnalyticsEventUtil;
import app.deeplink.AppLaunchUtil;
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
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.utils.AppLifecycle;
import livestream.AnimationProcessor;
import network.NetworkModule;
import sharechat.library.storage.AppDatabase;
import library.analytics.EventFlushWorker;
import androidx.work.WorkerParameters;
import java.util.Map;
import sharechat.library.storage.DatabaseFactory;

/**
 * The application component: the app-wide singletons, injection of the application, and the
 * builders of the activity-retained and service components that Hilt's runtime asks it for.
 */
public final class AppComponent implements ApplicationInjector, x10.a_2,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        moj.feature.login.otpautoread.OtpBroadcastReceiver_GeneratedInjector,
        app.generic.GenericHandler.HiltEntryPoint, ls1.a_2.HandlerEntryPoint {
    /**
     * The modules are kept so that provider lambdas can call into them at get time, long after the
     * constructor has run; many providers below read appModule's application this way.
     */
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

    /**
     * DoubleCheck.provider calls its factory once, under a lock, on the first get, and returns
     * that same instance ever after. This is how nearly every binding here becomes app-wide.
     */
    public final Provider<AppLifecycle> appLifecycleProvider = DoubleCheck.provider(AppLifecycle::new);
    /**
     * this::reactHelper runs only on the first get, so every caller shares one React manager.
     */
    public final Provider<app.react.core.MojReactManager> reactHelperProvider = DoubleCheck.provider(this::reactHelper);

    /** Virtual gifts' Play purchases, one at a time for the app. */
    public final Provider<app.billing.VGBillingUtil> vgBillingUtilProvider = DoubleCheck.provider(
            () -> new app.billing.VGBillingUtil(new app.billing.PlayBillingUtil(this.gsonProvider3.get())));

    /** The React host, with the native modules JS calls. */
    private app.react.core.MojReactManager reactHelper() {
        // The module factory is attached before the manager is returned, so no caller gets a
        // manager without one.
        app.react.core.MojReactManager manager = new app.react.core.MojReactManager();
        // The factory runs each time it is asked for modules and builds new module instances for
        // that context. The billing util and the event storage it passes in are the shared
        // singletons.
        manager.moduleFactory = context -> java.util.List.of(
                new moj.library.react.module.InAppBillingModule(context, vgBillingUtilProvider.get()),
                new moj.library.react.fast_image.FastImageViewModule(context),
                new moj.library.react.module.ToastModule(context),
                new moj.library.react.module.RNVirtualGiftingModule(context),
                new moj.library.react.module.RenlaTraPaymentModule(context),
                new moj.library.react.module.AnalyticsModule(context, eventStorageProvider.get()));
        return manager;
    }
    /**
     * The application holds these two through DoubleCheck.lazy in injectApplication, so neither is
     * built at start-up unless something else asks for it.
     */
    public final Provider<AnimationProcessor> animationProcessorProvider = DoubleCheck.provider(AnimationProcessor::new);
    public final Provider<FragmentTracker> fragmentTrackerProvider = DoubleCheck.provider(FragmentTracker::new);
    /**
     * Left unassigned here because the constructor fills them from the modules passed in.
     */
    public final Provider<CoroutineScope> applicationScopeProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;
    public final Provider<AppDatabase> appDatabase;
    /**
     * The single AuthManager. sessionManagerProvider, the event storage, the post repository and
     * the campaign bridge all get it through this provider.
     */
    public final Provider<AuthManager> authManagerProvider = DoubleCheck.provider(AuthManager::new);
    public final Provider<EventService> eventServiceProvider;
    public final Provider<FirebaseLogger> firebaseLoggerProvider;
    public final Provider<EventStorage> eventStorageProvider;
    public final Provider<AnalyticsEventsUtil> analyticsEventsUtilProvider;
    public final Provider<PostEventUtil> postEventUtilProvider;
    /**
     * The lambda reads analyticsEventsUtilProvider only when first asked, after the constructor
     * has assigned it. A get during field initialisation would find null and throw
     * NullPointerException.
     */
    public final Provider<AnalyticsEventUtil> analyticsEventUtilProvider = DoubleCheck.provider(() -> new AnalyticsEventUtil(AppComponent.this.analyticsEventsUtilProvider.get()));
    public final Provider<LiveStreamInteractor> liveStreamInteractorProvider = DoubleCheck.provider(LiveStreamInteractor::new);
    /** The co-host request backend: the in-memory replacement, app-wide. */
    public final Provider<backend.InMemoryJoinRequestService> joinRequestServiceProvider =
            DoubleCheck.provider(backend.InMemoryJoinRequestService::new);
    /** The battle backend: the in-memory replacement, app-wide. */
    public final Provider<backend.InMemoryBattleService> battleServiceProvider = DoubleCheck.provider(backend.InMemoryBattleService::new);
    /** The live backend's viewers and live spot plans, and the live configs: app-wide. */
    public final Provider<backend.InMemoryLiveViewersService> liveViewersServiceProvider =
            DoubleCheck.provider(backend.InMemoryLiveViewersService::new);
    /** The gifting backend: the in-memory replacement, app-wide. */
    public final Provider<backend.InMemoryGiftingService> giftingServiceProvider = DoubleCheck.provider(backend.InMemoryGiftingService::new);
    public final Provider<app.livestream4.LiveStreamManager> liveStreamManagerProvider = DoubleCheck.provider(app.livestream4.LiveStreamManager::new);
    public final Provider<ReactNavigation> reactNavigationProvider = DoubleCheck.provider(ReactNavigation::new);
    public final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public final Provider<GamificationManager> gamificationManagerProvider = DoubleCheck.provider(GamificationManager::new);
    /**
     * Assigned in the constructor. Several providers below cast its result to
     * InMemoryVideoFeedService.
     */
    public final Provider<VideoFeedService> videoFeedServiceProvider;
    public final Provider<app.moj.lens.LensService> lensServiceProvider;

    // The services' bindings, under the names the service component reads them by.
    public final Provider<PostRepository> bannerProvider = DoubleCheck.provider(PostRepository::new);
    /**
     * An alias, so both names give the same AuthManager. Field initializers run in textual order,
     * so authManagerProvider must stay declared above this line or the alias would hold null.
     */
    public final Provider<AuthManager> sessionManagerProvider = authManagerProvider;
    public final Provider<AnalyticsTracker> chatRoomProvider3 = DoubleCheck.provider(AnalyticsTracker::new);
    public final Provider<YmRepository> ymRepositoryProvider = DoubleCheck.provider(YmRepository::new);
    public final Provider<AppUploadRepository> uploadRepositoryProvider = DoubleCheck.provider(AppUploadRepository::new);
    /**
     * Assigned in the constructor as an alias of dispatcherProvider, so both give one
     * DispatcherProvider.
     */
    public final Provider<DispatcherProvider> appScopeProvider;
    public final Provider<Gson> gsonProvider3 = DoubleCheck.provider(Gson::new);
    public final Provider<NotificationManagerCompat> notificationManagerProvider;
    public final Provider<AnalyticsEventsUtil> cacheStore2;
    public final Provider<CoroutineScope> schedulerProvider2;
    public final Provider<ApplicationUtils> applicationUtilsProvider;
    public final Provider<AppDataStore> globalPrefsProvider;
    /** The server-made screens' calls, to the network module's backend. */
    public final Provider<usecase.GenericUseCase> genericUseCaseProvider;

    @Override
    public usecase.GenericUseCase getCoordinator() {
        // Returns the one GenericUseCase, which asks the network module for its service on the
        // first call.
        return genericUseCaseProvider.get();
    }

    @Override
    public sharechat.library.storage.dao.NotificationDao getNotificationDao() {
        // The first call opens the database through DatabaseFactory; later calls reuse it and only
        // fetch the dao.
        return appDatabase.get().getNotificationDao();
    }

    public final Provider<ComposeRepository> gifRepository;
    public final Provider<CameraRepository> followProvider4 = DoubleCheck.provider(CameraRepository::new);
    public final Provider<UgcHelper> feedProvider = DoubleCheck.provider(UgcHelper::new);
    public final Provider<FirebaseAnalytics> firebaseAnalytics;
    public final Provider<RemoteConfig> analyticsProvider = DoubleCheck.provider(RemoteConfig::new);
    public final Provider<ReactBridge> reactionProvider = DoubleCheck.provider(ReactBridge::new);
    public final Provider<UploadTracker> workerProvider = DoubleCheck.provider(UploadTracker::new);
    public final Provider<UploadHelper> uploadHelperProvider = DoubleCheck.provider(UploadHelper::new);
    public final Provider<FcmTokenUtil> localeProvider = DoubleCheck.provider(FcmTokenUtil::new);
    public final Provider<Context> blockProvider2;
    public final Provider<AppsFlyerUtil> appStateProvider = DoubleCheck.provider(AppsFlyerUtil::new);
    public final Provider<VideoCacheUtil> videoCacheProvider = DoubleCheck.provider(VideoCacheUtil::new);
    /** The worker factory, over each worker's assisted factory by the worker's class name. */
    @SuppressWarnings("unchecked")
    public final Provider<HiltWorkerFactory> workerFactoryProvider = DoubleCheck.provider(() -> new HiltWorkerFactory(
            Map.of(VideoCacheCleanWorker.class.getName(), ParcelListReader.providerOf(this, 0),
                    EventFlushWorker.class.getName(), ParcelListReader.providerOf(this, 1))));

    /**
     * Assigns the modules first, because the providers created after them read these fields. Every
     * dependency is still resolved only when a provider is first asked.
     */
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
        // Method references on appModule: the module makes the scope and the dispatchers, each
        // once, on first get.
        this.applicationScopeProvider = DoubleCheck.provider(appModule::provideApplicationScope);
        this.dispatcherProvider = DoubleCheck.provider(appModule::provideDispatcherProvider);
        // Opens the database on first get with the application. Every dao, repository and store
        // built here shares it.
        this.appDatabase = DoubleCheck.provider(() -> DatabaseFactory.INSTANCE.getAppDatabase(appModule.application));
        // The repository gets its own SchedulerProvider, made once along with it.
        this.gifRepository = DoubleCheck.provider(() -> new ComposeRepository(appDatabase.get(), new scheduler.SchedulerProvider()));
        this.eventServiceProvider = DoubleCheck.provider(networkModule::provideEventService);
        this.firebaseLoggerProvider = DoubleCheck.provider(analyticsModule::provideFirebaseLogger);
        // Resolves six dependencies on its first get, including the auth manager and the app
        // scope. The one event storage is then shared by the analytics utils, the React analytics
        // module, the flush worker, the widget tracker and the contact sync.
        this.eventStorageProvider = DoubleCheck.provider(() -> analyticsModule.provideEventStorage(appModule.application,
                eventServiceProvider.get(), authManagerProvider.get(), firebaseLoggerProvider.get(),
                applicationScopeProvider.get(), dispatcherProvider.get()));
        this.analyticsEventsUtilProvider = DoubleCheck.provider(() -> analyticsModule.provideAnalyticsEventsUtil(
                appModule.application, authManagerProvider.get(), eventStorageProvider.get(), firebaseLoggerProvider.get()));
        this.postEventUtilProvider = DoubleCheck.provider(() -> analyticsModule.providePostEventUtil(
                appModule.application, authManagerProvider.get(), eventStorageProvider.get()));
        // Aliases copy provider references, so each must come after the assignment it copies;
        // moved above it, the alias would hold null. After this, cacheStore2 and
        // analyticsEventsUtilProvider give the same instance.
        this.cacheStore2 = analyticsEventsUtilProvider;
        // The same rule applies: dispatcherProvider is assigned above, so appScopeProvider shares
        // its DispatcherProvider, just as schedulerProvider2 shares the application scope.
        this.appScopeProvider = dispatcherProvider;
        this.applicationUtilsProvider = DoubleCheck.provider(() -> new ApplicationUtils(appModule.application));
        this.schedulerProvider2 = applicationScopeProvider;
        // Not cached, but it returns the same application on every get.
        this.blockProvider2 = () -> appModule.application;
        // Not cached: every get calls NotificationManagerCompat.from and receives a new wrapper
        // around the system service.
        this.notificationManagerProvider = () -> NotificationManagerCompat.from(appModule.application);
        this.globalPrefsProvider = DoubleCheck.provider(() -> new AppDataStore(appModule.application));
        // Not cached here, because FirebaseAnalytics.getInstance itself returns the process-wide
        // instance.
        this.firebaseAnalytics = () -> FirebaseAnalytics.getInstance(appModule.application);
        // Not cached: each get builds a new DeepLinkHandler, though all six of its dependencies
        // are the shared singletons.
        this.deepLinkHandlerProvider = () -> new DeepLinkHandler(dispatcherProvider.get(), liveStreamInteractorProvider.get(),
                authManagerProvider.get(), analyticsEventUtilProvider.get(), reactNavigationProvider.get(), applicationScopeProvider.get());
        // The network module makes the feed service once. The feed-backed services below cast it
        // to InMemoryVideoFeedService, so a module that returns another type makes their first get
        // throw ClassCastException.
        this.videoFeedServiceProvider = DoubleCheck.provider(networkModule::provideVideoFeedService);
        this.lensServiceProvider = DoubleCheck.provider(networkModule::provideLensService);
        // The network module is asked for the generic service only when the use case is first
        // needed.
        this.genericUseCaseProvider = DoubleCheck.provider(() -> new usecase.GenericUseCase(networkModule.provideGenericService()));
        // Built over the same feed service instance as the other feed-backed services, with the
        // same cast rule.
        this.favouritesServiceProvider = DoubleCheck.provider(
                () -> new backend.InMemoryFavouritesService((network.InMemoryVideoFeedService) videoFeedServiceProvider.get()));
    }

    /** No module turns Hilt's fragment getContext fix off. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /**
     * This and the following in-memory backends and managers take no dependencies, and each is
     * made once on first get.
     */
    public final Provider<in.calvirio.sharechat.appRating.data.AppRatingService> appRatingServiceProvider =
            DoubleCheck.provider(backend.InMemoryAppRatingService::new);
    public final Provider<app.repository2.ChatRepositoryApi> chatRepositoryProvider =
            DoubleCheck.provider(backend.InMemoryChatRepository::new);
    public final Provider<analytics.base.BaseAnalyticsManager> baseAnalyticsManagerProvider =
            DoubleCheck.provider(analytics.base.BaseAnalyticsManager::new);
    public final Provider<app.profilereport.ProfileReportService> profileReportServiceProvider =
            DoubleCheck.provider(backend.InMemoryProfileReportService::new);
    public final Provider<profile.ProfileRepository> profileRepositoryProvider = DoubleCheck.provider(profile.ProfileRepository::new);
    /** The app's preference files as DataStores: one per file in the process. */
    public final Provider<moj.library.datastore.datastore.AppDataStore> appDataStoreProvider = DoubleCheck.provider(
            () -> new moj.library.datastore.datastore.AppDataStore(AppComponent.this.appModule.application, new scheduler.SchedulerProvider()));
    public final Provider<experimentation.ExperimentationManager> experimentationManagerProvider =
            DoubleCheck.provider(experimentation.ExperimentationManager::new);
    public final Provider<ecommerce.trending.TrendingTagStore> trendingTagStoreProvider =
            DoubleCheck.provider(ecommerce.trending.TrendingTagStore::new);
    /** The backend's saved-post lists: the in-memory replacement, over the feeds' posts. */
    public final Provider<favourites.FavouritesService> favouritesServiceProvider;
    /**
     * The static seeded factory is called once, so every reader of the story service shares one
     * seeded store.
     */
    public final Provider<app.story.StoryService> storyServiceProvider = DoubleCheck.provider(backend.InMemoryStoryService::seeded);
    /** The creators' stories with the seen state the story viewer and the profiles share. */
    public final Provider<app.story.StoryFetchUseCase> storyFetchUseCaseProvider =
            DoubleCheck.provider(() -> new app.story.StoryFetchUseCase(storyServiceProvider.get()));
    /** The backend's trophies: the in-memory replacement. */
    public final Provider<gamification.GamificationService> gamificationServiceProvider =
            DoubleCheck.provider(backend.InMemoryGamificationService::new);
    public final Provider<app.communication.VideoEditorCommunicationUtil> videoEditorCommunicationProvider =
            DoubleCheck.provider(app.communication.VideoEditorCommunicationUtil::new);
    public final Provider<app.datastore.GlobalPrefs> appGlobalPrefsProvider = DoubleCheck.provider(app.datastore.GlobalPrefs::new);
    /** The posts' repository over the in-memory post backend and the local copy. */
    public final Provider<in.calvirio.sharechat.data.repository.post.PostRepository> dataPostRepositoryProvider =
            DoubleCheck.provider(() -> new in.calvirio.sharechat.data.repository.post.PostRepository(
                    new network.InMemoryPostService((network.InMemoryVideoFeedService) AppComponent.this.videoFeedServiceProvider.get()),
                    new app.post.db.PostDbHelper(AppComponent.this.appDatabase.get(), AppComponent.this.dispatcherProvider.get()),
                    authManagerProvider.get(), AppComponent.this.applicationUtilsProvider.get(),
                    AppComponent.this.applicationScopeProvider.get(), AppComponent.this.dispatcherProvider.get()));
    /** The camera's lens filters and clip audio, from the in-memory backends. */
    public final Provider<creationtools.CreationToolsRepository> creationToolsRepositoryProvider =
            DoubleCheck.provider(() -> new creationtools.CreationToolsRepository(network.InMemoryCreationToolsService.seeded(),
                    AppComponent.this.dispatcherProvider.get()));
    /** The camera's ideas, from the in-memory backend. */
    public final Provider<backend.InMemoryCameraIdeasService> cameraIdeasServiceProvider =
            DoubleCheck.provider(backend.InMemoryCameraIdeasService::seeded);
    /**
     * The audio repository gets a new InMemoryAudioService made over the shared feed service,
     * under the same cast rule, along with the application.
     */
    public final Provider<audio.repository.AudioRepository> audioRepositoryProvider =
            DoubleCheck.provider(() -> new audio.repository.AudioRepository(AppComponent.this.appModule.application,
                    new backend.InMemoryAudioService((network.InMemoryVideoFeedService) AppComponent.this.videoFeedServiceProvider.get())));
    /** Find friends' suggestions and messages, from the in-memory backend. */
    public final Provider<app.findfriends2.FindFriendsService> findFriendsServiceProvider =
            DoubleCheck.provider(backend.InMemoryFindFriendsService.Companion::seeded);
    /** The profile views, from the in-memory backend. */
    public final Provider<app.galtano.repository.ProfileViewersService> profileViewersServiceProvider =
            DoubleCheck.provider(backend.InMemoryProfileViewersService.Companion::seeded);
    /** The creator hub's backend, in memory. */
    public final Provider<app.galtano.repository.CreatorHubService> creatorHubServiceProvider =
            DoubleCheck.provider(backend.InMemoryCreatorHubService.Companion::seeded);
    /**
     * Built once with its own SchedulerProvider and a new VideoFeedRepository over the shared feed
     * service. The profile viewers and creator hub services it gets are the seeded singletons
     * above.
     */
    public final Provider<app.galtano.repository.GaltaNoRepository> galtaNoRepositoryProvider = DoubleCheck.provider(
            () -> new app.galtano.repository.GaltaNoRepository(profileViewersServiceProvider.get(), new scheduler.SchedulerProvider(),
                    creatorHubServiceProvider.get(), new app.post.repository.VideoFeedRepository(AppComponent.this.videoFeedServiceProvider.get())));
    /** The creator hub's navigator (the profile's {@code navigation.CreatorHubNavigator}), one for the app. */
    public final Provider<in.calvirio.sharechat.galtano.FullGaltaNoNavigator> galtaNoNavigatorProvider = DoubleCheck.provider(
            () -> new in.calvirio.sharechat.galtano.FullGaltaNoNavigator(galtaNoRepositoryProvider.get(), gsonProvider3.get(),
                    new app.analytics.widget.WidgetEventTracker(AppComponent.this.eventStorageProvider.get())));
    /**
     * Seeded once, on the first get.
     */
    public final Provider<zallanex.api.CampaignService> campaignServiceProvider = DoubleCheck.provider(backend.InMemoryCampaignService::seeded);

    /** The campaign pages' bridge: the signed-in user, with no session token (sign-in is not here). */
    public bridge.EntryPoint.UserRepository campaignUserRepository() {
        // Each call returns a new repository, and each getCurrentUser asks the auth manager at
        // that moment, so a sign-in or sign-out between calls is seen.
        return () -> {
            moj.core.auth.model.LoggedInUser user = authManagerProvider.get().getUserOrNull();
            // Signed out gives null. Otherwise a new campaign user is made on each call, holding
            // only the user id.
            return user == null ? null : new qccamera.LoggedInUser(user.getUserId(), null);
        };
    }

    public final Provider<app.feature.otpread.OtpReadUtil> otpReadUtilProvider = DoubleCheck.provider(app.feature.otpread.OtpReadUtil::new);
    // The application and database for the providers below, read when they are first asked for.
    private android.app.Application signupApp() {
        return appModule.application;
    }

    private AppDatabase signupDatabase() {
        return appDatabase.get();
    }

    /**
     * One repository for the app, and with it one in-memory metadata cache: the module builds a
     * new cache on every call, and this provider calls it only once.
     */
    public final Provider<chat.repository.ChatSyncSource> messageMetaDataRepositoryProvider = DoubleCheck.provider(
            () -> signupChatModule().provideMessageMetaDataRepository(signupFeed()));

    private ChatModule signupChatModule() {
        return chatModule;
    }

    private VideoFeedService signupFeed() {
        return videoFeedServiceProvider.get();
    }

    /** The contact-sync backend: the in-memory replacement, which keeps the batches it is sent. */
    public final Provider<app.chat.contactsync.ContactSyncService> contactSyncServiceProvider =
            DoubleCheck.provider(backend.InMemoryContactSyncService::new);
    /** The contact sync, app-wide: a sync started on a screen goes on after it. */
    public final Provider<app.chat.contactsync.SyncContactPresenter> syncContactPresenterProvider = DoubleCheck.provider(this::signupSyncPresenter);

    /**
     * The same ContactSyncService instance goes to both the state store and the info repository,
     * alongside the shared event storage, dispatchers and application scope.
     */
    private app.chat.contactsync.SyncContactPresenter signupSyncPresenter() {
        app.chat.contactsync.ContactSyncService service = contactSyncServiceProvider.get();
        return new app.chat.contactsync.SyncContactPresenter(
                new app.chat.contactsync.SyncStateStore(signupApp(), signupDatabase(), service, dispatcherProvider.get(), applicationScopeProvider.get()),
                new app.chat.contactsync.SyncContactRepository(signupApp()), new app.chat.contactsync.SyncInfoRepository(service),
                new app.chat.contactsync.SyncAnalytics(eventStorageProvider.get()), applicationScopeProvider.get());
    }

    public final Provider<app.config3.ConfigManager> configManagerProvider = DoubleCheck.provider(app.config3.ConfigManager::new);
    /**
     * Fetches the notification dao from the shared database when first asked.
     */
    public final Provider<app.notification.repository.NotificationRepository> notificationRepositoryProvider = DoubleCheck.provider(
            () -> new app.notification.repository.NotificationRepository(signupApp(), signupDatabase().getNotificationDao()));
    /** The backend's user calls: the in-memory replacement, seeded with its users, which keeps the follows it is sent. */
    public final Provider<user.UserService> userServiceProvider = DoubleCheck.provider(backend.InMemoryUserService.Companion::seeded);
    public final Provider<tncpolicy.PolicyService> policyServiceProvider = DoubleCheck.provider(backend.InMemoryPolicyService::new);
    /** The comment backend, which can't be had: comments kept in memory over the feed backend's posts. */
    public final Provider<app.comment.network.CommentService> commentServiceProvider = DoubleCheck.provider(
            () -> backend.InMemoryCommentService.seeded((network.InMemoryVideoFeedService) AppComponent.this.videoFeedServiceProvider.get()));
    /**
     * Wraps the one seeded user service, so every user lookup through this repository reads the
     * same in-memory data.
     */
    public final Provider<user.CoreUserRepository> coreUserRepositoryProvider = DoubleCheck.provider(
            () -> new user.CoreUserRepository(userServiceProvider.get()));
    /** Play's in-app updates: the store's service is not here, so the library's own fake answers (no update until a test sets one). */
    public final Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider = DoubleCheck.provider(
            () -> new com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(signupApp()));
    /**
     * Needs the config manager and the update manager above; all three are made once and shared.
     */
    public final Provider<moj.feature.appupdate.AppUpdateChecker> appUpdateCheckerProvider = DoubleCheck.provider(
            () -> new moj.feature.appupdate.AppUpdateChecker(signupApp(), configManagerProvider.get(), appUpdateManagerProvider.get()));

    @Override
    public void injectOtpBroadcastReceiver(moj.feature.login.otpautoread.OtpBroadcastReceiver receiver) {
        // Every receiver passed in gets the same shared OtpReadUtil.
        receiver.setOtpReadUtil(otpReadUtilProvider.get());
    }

    @Override
    public void injectApplication(FullApplication application) {
        // Fills the application's fields from the singletons; the scope, dispatchers, lifecycle
        // and worker factory are created now if nothing has asked for them yet.
        application.coroutineScope = applicationScopeProvider.get();
        application.schedulerProvider = dispatcherProvider.get();
        application.appLifecycle = appLifecycleProvider.get();
        // DoubleCheck.lazy defers the work until the application first asks. The wrapped providers
        // are cached, so it gets the same instance as any other user.
        application.liveStreamInitialiserLazy = DoubleCheck.lazy(animationProcessorProvider);
        application.screenTrackerLazy = DoubleCheck.lazy(fragmentTrackerProvider);
        application.workerFactory = workerFactoryProvider.get();
        // A new AppLaunchUtil for each injection, given the application itself.
        application.appLaunchUtil = new AppLaunchUtil(application);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on every call; it holds this component so the retained components it
        // builds can read its singletons.
        return new ActivityRetainedComponentImpl.Builder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A new builder on every call, backed by this component, so services see the same
        // singletons.
        return new ServiceComponentBuilderImpl(this);
    }

    /** Provides the binding numbered id, as the component's bindings are numbered. */
    /** The event flush worker, its fields set from the app's singletons. */
    public EventFlushWorker createEventFlushWorker(Context context, WorkerParameters workerParameters) {
        // The fields are set after construction, so the worker's constructor cannot use them yet.
        // The scope, event storage and dispatchers it gets are the app-wide ones.
        EventFlushWorker worker = new EventFlushWorker(context, workerParameters);
        worker.setCoroutineScope(applicationScopeProvider.get());
        worker.setEventStorage(eventStorageProvider.get());
        worker.setSchedulerProvider(dispatcherProvider.get());
        return worker;
    }

    /**
     * Resolves a binding by its number: the id given at construction picks the case in get.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Example: id 0 makes a new VideoCacheCleanWorkerFactory on every get, and id 1
            // returns a method reference that builds a new EventFlushWorker on each call. Any
            // other id throws AssertionError.
            switch (id) {
                case 0:
                    return (T) new VideoCacheCleanWorkerFactory();
                case 1:
                    return (T) (fk0.y_2) component::createEventFlushWorker;
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
