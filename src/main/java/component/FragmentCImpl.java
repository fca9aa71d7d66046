package component;

import androidx.fragment.app.Fragment;

import app.home.videofeed.VideoHomePresenter;
import app.post.repository.VideoFeedRepository;
import app.profile.videocontainer.VideoProfilePresenter;
import app.profile.videocontainer.VideoProfileState;
import app.browser2.BrowserLauncher;
import apputils.AppUtils;
import dagger.hilt.android.components.FragmentComponent;
import feedhelper.VideoFeedHelper;
import in.calvirio.sharechat.common.base.BaseMvpFragment;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment_GeneratedInjector;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment_GeneratedInjector;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment_GeneratedInjector;
import in.calvirio.sharechat.videoplayer.VideoPlayerPresenter;
import scheduler.SchedulerProvider;

/** A fragment's component: it sets the injected fields of the fragments of the video home. */
public final class FragmentCImpl implements FragmentComponent, dagger.hilt.internal.GeneratedComponent, VideoHomeContainerFragment_GeneratedInjector,
        VideoProfileContainerFragment_GeneratedInjector, VideoPlayerFragment_GeneratedInjector {
    final ActivityCImpl activityComponent;
    final Fragment fragment;
    private final AppComponent app;

    FragmentCImpl(ActivityCImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        this.app = activityComponent.retained.appComponent;
    }

    private void injectBase(BaseMvpFragment<?> fragment) {
        fragment.screenTracker = app.fragmentTrackerProvider.get();
        fragment.analyticsEventsUtil = app.analyticsEventsUtilProvider.get();
    }

    @Override
    public void injectVideoHomeContainerFragment(VideoHomeContainerFragment fragment) {
        injectBase(fragment);
        fragment.presenter = new VideoHomePresenter(app.appModule.application, app.analyticsEventsUtilProvider.get(), app.gamificationManagerProvider.get());
        fragment.videoFeedHelper = new VideoFeedHelper();
        fragment.appUtils = new AppUtils();
        fragment.gamificationManager = app.gamificationManagerProvider.get();
        fragment.schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void injectVideoProfileContainerFragment(VideoProfileContainerFragment fragment) {
        fragment.presenter = new VideoProfilePresenter();
        fragment.eventFlow = new VideoProfileState();
        fragment.inAppBrowserManager = new BrowserLauncher();
    }

    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment fragment) {
        injectBase(fragment);
        fragment.presenter = new VideoPlayerPresenter(new VideoFeedRepository(app.videoFeedServiceProvider.get()), app.analyticsEventsUtilProvider.get());
    }
}
