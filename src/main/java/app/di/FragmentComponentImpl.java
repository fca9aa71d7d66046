/*
 * Fills the injected fields of the app's Hilt fragments, dialogs and bottom sheets, with one
 * component per fragment. A fragment's generated injector casts this component to the interface it
 * needs and calls the matching method. That method sets fields from the app component's providers,
 * builds fresh helper objects, or passes the whole job to VideoHomeInjector or
 * ProfileFragmentMojInjector. Methods with an empty body serve screens whose state comes from view
 * models, made through the factory this component borrows from its activity component. Builder
 * collects the three parent components, needs a fragment through a, and only then builds.
 */
package app.di;

import androidx.fragment.app.Fragment;

import component.AppComponent;
import component.VideoHomeInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment_GeneratedInjector;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment_GeneratedInjector;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment_GeneratedInjector;

import in.calvirio.sharechat.videoplayer.musicfeed.MojMusicFragment;
import app.musicfeed.MusicFragmentBinder;

import java.util.Objects;

/** The fragment component: built for each Hilt fragment from its activity's component, injects it. */
public final class FragmentComponentImpl extends FragmentComponent implements injection.SocialMediaBottomSheetComponent, app.report2.PostReportCallback, VideoHomeContainerFragment_GeneratedInjector,
        VideoProfileContainerFragment_GeneratedInjector, VideoPlayerFragment_GeneratedInjector, MusicFragmentBinder, musicfeed.MusicFeedFragmentBinder, moj.notinterested.NotInterestedSheetListener, app.moj.lens.MojLensComponent, app.moj.lens.SelectLensSheetCallback,
        injection.WebViewDialogComponent_GeneratedInjector, app.embed.EmbedSheetListener, app.tagfeed.TagFeedInjector,
        injection.PreLoginPolicyConsentBottomSheet_GeneratedInjector, mqtt.persistence.AppRateDialog_GeneratedInjector,
        moj.feature.login.numberverify.countrycode.CountryCodeBottomSheet_GeneratedInjector,
        app.profilereport.ReportSubmittedComponent, app.profilereport.ReportReceivedComponent,
        searchmodule.SearchFragment_GeneratedInjector, searchtags.SearchTagFragment_GeneratedInjector, app.search.all.SearchAllFragmentBinder, app.blockuser.ui.BlockUserBottomSheetInjector, app.postaction.PostActionsDialogInjector,
        blockedaccounts.BlockedAccountsInjector, app.profile.settings.MobileBadgeConfirmationCallback, app.profilereport.ProfileReportComponent,
        app.coroutines2.ForceUpdateSheetListener, app.coroutines2.InAppUpdateSheetInjector, favourites.FavouritesPostsNavigator,
        app.favourites.EditListRouter, app.profilepost.ProfilePostFragmentBinder, app.ui.compose.DownloadFragmentListener,
        in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj_GeneratedInjector {
    // Every provider read by the inject methods below comes from this app-wide component.
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                 ActivityComponentImpl activityComponent, Fragment fragment) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    // Delegates to the activity component, so a fragment and its activity get their Hilt view
    // models through the same factory set.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    // The parameter shadows the fragment field, so the helper is set on the download fragment
    // passed in, not on this component's own fragment.
    @Override
    public void handleDownloadFragment(moj.library.react.core.download.RNDownloadModuleFragment fragment) {
        fragment.reactHelper = applicationComponent.reactHelperProvider.get();
    }

    /** The web dialog has no injected fields of its own. */
    @Override
    public void injectDialog(in.calvirio.sharechat.web.WebViewDialogFragment dialog) {
    }

    /** The post action sheet has no injected fields; its view model comes from the view-model component. */
    @Override
    public void inject(in.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment fragment) {
    }

    // The presenter is built new for each sheet around the report service, while the service and
    // Gson come from the app component's shared providers.
    @Override
    public void injectMojProfileReportBottomSheet(in.calvirio.sharechat.moj.reportDialog.MojProfileReportBottomSheet sheet) {
        sheet.presenter = new app.profilereport.ProfileReportView(applicationComponent.profileReportServiceProvider.get());
        sheet.gson = applicationComponent.gsonProvider3.get();
    }

    /** The report sheets have no injected fields of their own. */
    @Override
    public void injectReportSubmittedBottomSheet(in.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet sheet) {
    }

    @Override
    public void injectReportReceivedBottomSheet(in.calvirio.sharechat.moj.reportDialog.ReportReceivedBottomSheet sheet) {
    }

    /** The embed sheet has no injected fields of its own. */
    @Override
    public void bindSheet(in.calvirio.sharechat.embed.EmbedBottomSheet sheet) {
    }

    /** The guidelines sheet has no injected fields of its own. */
    @Override
    public void inject(in.calvirio.sharechat.common.socialMediaGuidelines.SocialMediaBottomSheet sheet) {
    }

    @Override
    public void injectFragment(moj.feature.login.policy.PreLoginPolicyConsentBottomSheet sheet) {
        // The method reference is a Provider whose get builds a new NavigationUtils. Wrapping it
        // in DoubleCheck.lazy means the sheet's navigator is created only on its first get and
        // that same one is returned afterwards. A sheet that never navigates never builds one.
        javax.inject.Provider<navigation.LoginNavigator> navigator = navigation2.NavigationUtils::new;
        sheet.loginNavigatorLazy = dagger.internal.DoubleCheck.lazy(navigator);
    }

    // The presenter takes no arguments and is new for each sheet, and Gson comes from the shared
    // provider.
    @Override
    public void injectCountryCodeBottomSheet(moj.feature.login.numberverify.countrycode.CountryCodeBottomSheet sheet) {
        sheet.setPresenter(new login.countrycode.CountryCodePresenter());
        sheet.setGson(applicationComponent.gsonProvider3.get());
    }

    /** The rating dialog has no injected fields of its own; its view model comes from Hilt's factory. */
    @Override
    public void injectAppRateDialog(in.calvirio.sharechat.appRating.ui.AppRateDialog dialog) {
    }

    /** The post report sheet has no injected fields of its own. */
    @Override
    public void onPostReportRequested(
            in.calvirio.sharechat.common.views.sharingBottomSheet.post.PostReportBottomSheetFragment fragment) {
    }

    /** The mobile badge sheet has no injected fields; it shares the settings screen's view model. */
    @Override
    public void onMobileBadgeConfirmed(in.calvirio.sharechat.home.profilemoj.settings.MobileBadgeConfirmationFragment fragment) {
    }

    // Both values come from app component providers. appDatabase is itself a provider, so the
    // database is read through get like the repository.
    @Override
    public void inject(moj.feature.privacy.ui.blockedaccounts.BlockedAccountsFragment fragment) {
        fragment.repository = applicationComponent.chatRepositoryProvider.get();
        fragment.database = applicationComponent.appDatabase.get();
    }

    // Each block sheet gets its own new tracker.
    @Override
    public void inject(moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment fragment) {
        fragment.tracker = new tracker.BlockUserTracker();
    }

    // The search screens all build the same chain: a SearchPresenter over a new
    // VideoFeedRepository over the video feed service. Each fragment therefore gets its own
    // presenter and repository, and only this one also gets a navigator.
    public void inject(moj.feature.search.SearchFragment fragment) {
        fragment.presenter = new moj.feature.search.SearchPresenter(
                new app.post.repository.VideoFeedRepository(applicationComponent.videoFeedServiceProvider.get()));
        fragment.navigator = new navigation2.NavigationUtils();
    }

    // Same presenter chain as inject(SearchFragment), but with no navigator.
    @Override
    public void injectSearchTagFragment(moj.feature.search.tags.SearchTagFragment fragment) {
        fragment.presenter = new moj.feature.search.SearchPresenter(
                new app.post.repository.VideoFeedRepository(applicationComponent.videoFeedServiceProvider.get()));
    }

    @Override
    public void bindFragment(moj.feature.search.ui.all.SearchAllFragment fragment) {
        fragment.presenter = new moj.feature.search.SearchPresenter(
                new app.post.repository.VideoFeedRepository(applicationComponent.videoFeedServiceProvider.get()));
    }

    // The whole job is passed to VideoHomeInjector with the app component. The same call serves
    // the profile container, music, music feed, profile post, favourites, tag posts and video
    // player fragments below, each with its own fragment type.
    @Override
    public void injectVideoHomeContainerFragment(VideoHomeContainerFragment fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    @Override
    public void injectVideoProfileContainerFragment(VideoProfileContainerFragment fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    @Override
    public void bindFragment(MojMusicFragment fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    @Override
    public void bindFragment(in.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    @Override
    public void bindFragment(in.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    @Override
    public void bindFragment(in.calvirio.sharechat.favourites.FavouritesPostsFragment fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    /** The not-interested sheet has no injected fields; its view model comes from the view-model component. */
    @Override
    public void onSheetEvent(in.calvirio.sharechat.moj.notinterested.NotInterestedReasonBottomSheet sheet) {
    }

    // viewModelFactory is lazy, so the LensViewModelFactory is built on first use and kept after
    // that. The share, camera and player helpers are new objects for each fragment.
    @Override
    public void injectMojLensFragment(in.calvirio.sharechat.feed.lensmoj.MojLensFragment fragment) {
        fragment.viewModelFactory = dagger.internal.DoubleCheck.lazy(viewmodel.LensViewModelFactory::new);
        fragment.mMojShareUtil = new share.MojShareUtil();
        fragment.cameraNavigator = new app.ralratia.CameraNavigator();
        fragment.videoPlayerUtil = new app.deeplink.VideoPlayerUtil();
    }

    @Override
    public void injectMojTagFragment(in.calvirio.sharechat.feed.tagmoj.MojTagFragment fragment) {
        // The navigator is given the application as its context straight after it is built. It is
        // the one object in this method that is set up after its creation.
        fragment.mNavigationUtils = new navigation2.NavigationUtils();
        fragment.mNavigationUtils.setContext(applicationComponent.appModule.application);
        // The tag presenter takes the application, a new VideoFeedRepository over the video feed
        // service, and the analytics and favourites services from the app component.
        fragment.presenter = new app.tagfeed.TagFeedView(applicationComponent.appModule.application,
                new app.post.repository.VideoFeedRepository(applicationComponent.videoFeedServiceProvider.get()),
                applicationComponent.analyticsEventsUtilProvider.get(), applicationComponent.favouritesServiceProvider.get());
        fragment.analyticsHelper = new app.datastore.GlobalPrefs();
        fragment.mMojShareUtil = new app.sharehandler.ShareUtil();
        // chatRouter is filled from the event storage provider, the same source that
        // ForceUpdateBottomSheet's eventStorage uses below.
        fragment.chatRouter = applicationComponent.eventStorageProvider.get();
        // The CameraPermissionLauncher is built only on the fragment's first get of
        // lazyRepository, then reused.
        fragment.lazyRepository = dagger.internal.DoubleCheck.lazy(navigation2.CameraPermissionLauncher::new);
        fragment.gson = applicationComponent.gsonProvider3.get();
        fragment.cameraNavigator = new app.ralratia.CameraNavigator();
    }

    @Override
    public void injectTagPostsFragment(app.tagfeed.TagPostsFragment fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    // Only the analytics helper is injected into the lens picker sheet.
    @Override
    public void onLensSheetSelected(in.calvirio.sharechat.feed.lensmoj.SelectLensBottomSheetFragment fragment) {
        fragment.mAnalyticsEventsUtil = applicationComponent.analyticsEventsUtilProvider.get();
    }

    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment fragment) {
        VideoHomeInjector.inject(applicationComponent, fragment);
    }

    // Only the event storage is injected into the force update sheet.
    @Override
    public void onSheetAction(moj.feature.appupdate.ForceUpdateBottomSheet sheet) {
        sheet.eventStorage = applicationComponent.eventStorageProvider.get();
    }

    /** The in-app update sheet has no injected fields; its view model comes from the view-model component. */
    @Override
    public void injectInAppUpdateSheet(moj.feature.appupdate.InAppUpdateBottomSheet sheet) {
    }

    /** The edit list screen has no injected fields; its view model comes from the view-model component. */
    @Override
    public void injectInto(moj.feature.favourites.ui.editlist.EditListFragment fragment) {
    }

    // Profile fragment injection is passed, with the app component, to that fragment's own
    // injector.
    @Override
    public void injectProfileFragmentMoj(in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj fragment) {
        in.calvirio.sharechat.home.profilemoj.ProfileFragmentMojInjector.inject(applicationComponent, fragment);
    }

    // Gets the three parent components from the activity component, then the fragment through a.
    // build refuses to run until a has been called.
    public static final class Builder implements FragmentComponentBuilder {
        public final AppComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl activityComponent;
        public Fragment fragment;

        public Builder(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                       ActivityComponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder a(Fragment fragment) {
            // A null fragment fails here at once, so the later check in build only catches a
            // builder whose a was never called.
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            // Fails the build when no fragment was set, rather than creating a component without
            // one.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }
}
