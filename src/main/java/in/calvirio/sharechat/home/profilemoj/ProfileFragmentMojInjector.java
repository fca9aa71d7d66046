/*
 * Builds the profile presenter and the fragment's lazy helpers by hand from AppComponent
 * providers, and writes them straight into the fragment's fields. Each DoubleCheck.lazy builds its
 * object on the first get() and returns that same object afterwards. During inject itself only the
 * presenter, the analytics manager, the dispatchers, gson and the suggestion util are created or
 * fetched.
 */
package in.calvirio.sharechat.home.profilemoj;

import app.post.repository.VideoFeedRepository;
import component.AppComponent;
import dagger.internal.DoubleCheck;

/**
 * Sets the profile screen's injected fields, as the fragment component's generated code would; it
 * sits in the screen's package because one of those fields is protected.
 */
public final class ProfileFragmentMojInjector {
    /**
     * Static-only holder; it has no instances.
     */
    private ProfileFragmentMojInjector() {
    }

    public static void inject(AppComponent app, ProfileFragmentMoj fragment) {
        // Every dependency the presenter takes is fetched from its provider now, and the feed and
        // gamification repositories are new objects wrapping their services.
        ProfilePresenterMoj presenter = new ProfilePresenterMoj(new VideoFeedRepository(app.videoFeedServiceProvider.get()),
                app.coreUserRepositoryProvider.get(), app.chatRepositoryProvider.get(), app.authManagerProvider.get(),
                app.analyticsEventsUtilProvider.get(), app.globalPrefsProvider.get(), app.storyFetchUseCaseProvider.get(),
                app.liveStreamInteractorProvider.get(), new gamification.GamificationRepository(app.gamificationServiceProvider.get()));
        // The presenter gets its two extra dependencies through setters before the fragment can
        // see it.
        presenter.setGaltaNoRepository(app.galtaNoRepositoryProvider.get());
        presenter.setUserDbHelper(new app.post.db.UserDbHelper(app.appDatabase.get()));
        // presenter and mPresenter point at one presenter object, so state set through either
        // field is shared.
        fragment.presenter = presenter;
        fragment.mPresenter = presenter;
        fragment.mAppNavigatorLazy = DoubleCheck.lazy(navigation.AppNavigator::new);
        fragment.mStreamRepositoryLazy = DoubleCheck.lazy(app.stream.StreamRepository::new);
        // Several fields below alias one lazy, as here, so a get() on either field returns the
        // same object, built once.
        fragment.debugUtilityLazy = fragment.mStreamRepositoryLazy;
        fragment.mProfileShareUtilLazy = DoubleCheck.lazy(app.sharehandler.ProfileShareUtil::new);
        fragment.lazyProfileUseCase = fragment.mProfileShareUtilLazy;
        fragment.rewardsNavigatorLazy = DoubleCheck.lazy(navigation2.RewardsNavigator::new);
        fragment.mGaltaNoNavigatorLazy = DoubleCheck.lazy(app.galtaNoNavigatorProvider);
        fragment.mCreationStreakNavigatorLazy = DoubleCheck.lazy(navigation.CreationStreakNavigator::new);
        fragment.mAnalyticsManager = new analytics.AnalyticsManager();
        fragment.deepLinkUtilsLazy = DoubleCheck.lazy(deeplink.DeepLinkUtils::new);
        fragment.mNavigationUtilsLazy = DoubleCheck.lazy(navigation2.NavigationUtils::new);
        fragment.navigationUtilsLazy = fragment.mNavigationUtilsLazy;
        fragment.lazyRepository = fragment.mNavigationUtilsLazy;
        fragment.liveStreamInteractorLazy = DoubleCheck.lazy(app.deeplink.LiveStreamInteractor::new);
        fragment.zalviZoNavigatorLazy = DoubleCheck.lazy(navigation.CreatorReferralNavigator::new);
        fragment.renlaTraNavigatorLazy = DoubleCheck.lazy(navigation.MojSpotNavigator::new);
        fragment.renlaTraNavigatiorLazy = fragment.renlaTraNavigatorLazy;
        fragment.playManagerUtilsLazy = DoubleCheck.lazy(player.PlayManagerUtils::new);
        // The preferences provider is asked for its value only when the manager is first needed,
        // not during inject.
        fragment.likedFeedPrivacyManagerLazy = DoubleCheck.lazy(() -> new app.profile.coroutines.LikedFeedPrivacyManager(
                new app.profile.coroutines.LikedFeedPrivacyManager.PreferenceManager(app.globalPrefsProvider.get())));
        fragment.dispatchers = new app.concurrency.ConcurrencyProviders();
        fragment.lazyAnalyticsManager = DoubleCheck.lazy(navigation2.ActivityLauncher::new);
        fragment.navigatorLazy = DoubleCheck.lazy(navigation2.Navigator::new);
        fragment.navigationUtilLazy = DoubleCheck.lazy(navigation2.NavigationUtil::new);
        fragment.cameraNavigatorLazy = DoubleCheck.lazy(app.ralratia.CameraNavigator::new);
        // Unlike the lazies, gson and the suggestion util's service are fetched from their
        // providers right away.
        fragment.gson = app.gsonProvider3.get();
        fragment.profileSuggestionUtil = new app.suggestprofile.ProfileSuggestionUtil(app.findFriendsServiceProvider.get());
    }
}
