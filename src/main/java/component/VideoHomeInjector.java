/*
 * Fills the injected fields of the video home's fragments: each public inject overload takes the
 * app component and one fragment type, then assigns fields either from the component's providers
 * or from freshly constructed objects. Two private helpers layer the shared fields. injectBase
 * sets the screen tracker and analytics fields. injectGrid calls it, then adds the post grid
 * fields. Most overloads call one of these helpers first and then build that fragment's presenter
 * from providers on the same component. Nothing is cached here, so each call creates new
 * presenters, repositories and helper objects.
 */
package component;

import app.browser2.BrowserLauncher;
import app.home.videofeed.VideoHomePresenter;
import app.post.repository.VideoFeedRepository;
import app.profile.videocontainer.VideoProfilePresenter;
import app.profile.videocontainer.VideoProfileState;
import app.ralratia.CameraNavigator;
import app.sharehandler.PostShareUtil;
import app.musicfeed.MusicFeedView;
import apputils.AppUtils;
import dagger.internal.DoubleCheck;
import navigation2.NavigationUtils;
import feedhelper.VideoFeedHelper;
import in.calvirio.sharechat.common.base.BaseMvpFragment;
import in.calvirio.sharechat.feed.base.BasePostGridFragment;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment;
import in.calvirio.sharechat.videoplayer.VideoPlayerPresenter;
import in.calvirio.sharechat.videoplayer.VideoPlayerDialogUtil;
import in.calvirio.sharechat.videoplayer.musicfeed.MojMusicFragment;
import scheduler.SchedulerProvider;
import galtano.GaltaNoNavigator;
import musicfeed.MusicFeedPresenter;
import navigation.ShareHelper;
import in.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment;

/** What the fragment component does for the fragments of the video home: sets their injected fields. */
public final class VideoHomeInjector {
    private VideoHomeInjector() {
    }

    /**
     * Every public overload except the VideoProfileContainerFragment one reaches this, either
     * directly or through injectGrid. Each call asks the providers again, so whether fragments
     * share a tracker depends on the providers' own scoping.
     */
    private static void injectBase(AppComponent app, BaseMvpFragment<?> fragment) {
        fragment.screenTracker = app.fragmentTrackerProvider.get();
        fragment.analyticsEventsUtil = app.analyticsEventsUtilProvider.get();
    }

    /** A post grid's share, insights, event and post report fields, beside the base's. */
    private static void injectGrid(AppComponent app, BasePostGridFragment<?> fragment) {
        // Calling the base helper first means a grid fragment needs only this one call to get both
        // the base fields and the grid fields.
        injectBase(app, fragment);
        fragment.mPostShareUtil = new PostShareUtil();
        fragment.shareHelper = new ShareHelper();
        fragment.mGaltaNoNavigator = new GaltaNoNavigator();
        fragment.dataHelper = app.eventStorageProvider.get();
        fragment.postRepository = app.dataPostRepositoryProvider.get();
    }

    public static void inject(AppComponent app, VideoHomeContainerFragment fragment) {
        injectBase(app, fragment);
        // The gamification provider is read here and again for the field below; the presenter and
        // the fragment hold the same manager only if that provider returns a single instance.
        fragment.presenter = new VideoHomePresenter(app.appModule.application, app.analyticsEventsUtilProvider.get(), app.gamificationManagerProvider.get());
        fragment.videoFeedHelper = new VideoFeedHelper();
        fragment.appUtils = new AppUtils();
        fragment.gamificationManager = app.gamificationManagerProvider.get();
        fragment.schedulerProvider = new SchedulerProvider();
    }

    /**
     * Calls neither helper, so screenTracker and analyticsEventsUtil are left untouched; the three
     * fields set here are all new objects and use nothing from the component.
     */
    public static void inject(AppComponent app, VideoProfileContainerFragment fragment) {
        fragment.presenter = new VideoProfilePresenter();
        fragment.eventFlow = new VideoProfileState();
        fragment.inAppBrowserManager = new BrowserLauncher();
    }

    public static void inject(AppComponent app, MojMusicFragment fragment) {
        injectBase(app, fragment);
        fragment.musicPresenter = new MusicFeedView(app.analyticsEventsUtilProvider.get());
    }

    public static void inject(AppComponent app, MusicFeedFragment fragment) {
        injectGrid(app, fragment);
        // Each injection wraps the video feed service in a new VideoFeedRepository, so
        // repositories are never shared between fragments or injections.
        fragment.presenter = new MusicFeedPresenter(new VideoFeedRepository(app.videoFeedServiceProvider.get()), app.analyticsEventsUtilProvider.get(),
                app.favouritesServiceProvider.get(), app.chatRepositoryProvider.get(), app.findFriendsServiceProvider.get());
    }

    public static void inject(AppComponent app, in.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj fragment) {
        injectGrid(app, fragment);
        fragment.postPresenter = new app.profilepost.ProfilePostPresenter(new VideoFeedRepository(app.videoFeedServiceProvider.get()),
                app.analyticsEventsUtilProvider.get(), app.favouritesServiceProvider.get());
    }

    public static void inject(AppComponent app, in.calvirio.sharechat.favourites.FavouritesPostsFragment fragment) {
        injectGrid(app, fragment);
        fragment.presenter = new favourites.FavouritesPostsView(app.analyticsEventsUtilProvider.get(), app.favouritesServiceProvider.get(),
                app.chatRepositoryProvider.get(), app.findFriendsServiceProvider.get());
    }

    public static void inject(AppComponent app, VideoPlayerFragment fragment) {
        injectBase(app, fragment);
        // DoubleCheck.lazy defers construction until the fragment first calls get on the Lazy,
        // then returns that same instance on later calls.
        fragment.navigationUtils = DoubleCheck.lazy(NavigationUtils::new);
        fragment.cameraNavigatorLazy = DoubleCheck.lazy(CameraNavigator::new);
        fragment.mPostShareUtilLazy = DoubleCheck.lazy(PostShareUtil::new);
        fragment.presenter = new VideoPlayerPresenter(new VideoFeedRepository(app.videoFeedServiceProvider.get()), app.analyticsEventsUtilProvider.get(),
                app.userServiceProvider.get(), app.authManagerProvider.get());
        fragment.appUpdateChecker = app.appUpdateCheckerProvider.get();
        fragment.postEventUtil = app.postEventUtilProvider.get();
        // The session count is read once at injection time and passed to both GlobalPrefs and
        // RatingSessionManager, so the two always start from the same number. It is not refreshed
        // while the fragment lives.
        int sessions = new in.calvirio.sharechat.appRating.data.AppRatingSessionManager(app.appModule.application).getSessionsSinceShown();
        // The rating session manager also receives VideoPlayerDialogUtil.SESSIONS_BETWEEN_RATINGS,
        // which it can compare against that count.
        fragment.popupUtil = new VideoPlayerDialogUtil(new VideoPlayerDialogUtil.LocaleUtil(true, false), app.experimentationManagerProvider.get(),
                new VideoPlayerDialogUtil.GlobalPrefs(sessions), app.authManagerProvider.get(), new VideoPlayerDialogUtil.Store(app.appDataStoreProvider.get()),
                new VideoPlayerDialogUtil.RatingSessionManager(sessions, VideoPlayerDialogUtil.SESSIONS_BETWEEN_RATINGS));
    }

    /** A tag feed page: its presenter is its screen's. */
    public static void inject(AppComponent app, app.tagfeed.TagPostsFragment fragment) {
        // Only the grid and base fields are set here; this overload assigns no presenter field at
        // all.
        injectGrid(app, fragment);
    }
}
