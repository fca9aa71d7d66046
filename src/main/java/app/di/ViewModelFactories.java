/*
 * For one view-model request, supplies a map from each Hilt view model's class name to a provider
 * that builds it. Nothing is built when the map is made. Each entry is a lambda that, on get,
 * pulls shared services from the app component's providers, makes fresh helper objects, and passes
 * in this request's SavedStateHandle where the view model takes one. keySet uses the same map only
 * for its keys, which is why it can be built over null parents.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import component.AppComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import in.calvirio.sharechat.feed.lensmoj.MojLensViewModel;
import moj.core.ui.notifications.NotificationSharedViewModel;

/**
 * The view-model component built for each Hilt view model request: the providers of the Hilt view
 * models, keyed by class name, over the request's SavedStateHandle.
 */
public final class ViewModelFactories extends ViewModelComponent {
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * One handle serves the whole request. Every view model built from this map that takes a
     * SavedStateHandle receives this same object.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelFactories(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                              SavedStateHandle savedStateHandle) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /** The class names of the view models that {@link #getHiltViewModelMap()} provides. */
    public static Set<String> keySet() {
        // The nulls are never touched. The lambdas read applicationComponent and savedStateHandle
        // only when a provider's get runs, and keySet calls no provider.
        return new ViewModelFactories(null, null, null).getHiltViewModelMap().keySet();
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap is made on every call. Keys come from Class.getName, so a nested class
        // appears in its $ form. A class not listed here has no entry, and get on the map returns
        // null for it.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Each call of this provider builds a new order repository over the favourites service and
        // dispatcher, plus a new analytics manager.
        map.put(moj.feature.favourites.ui.editlist.EditListViewModel.class.getName(),
                () -> new moj.feature.favourites.ui.editlist.EditListViewModel(new favourites.data.FavouritesOrderRepository(
                        applicationComponent.favouritesServiceProvider.get(), applicationComponent.dispatcherProvider.get()),
                        new favourites.data.FavouritesAnalyticsManager(applicationComponent.analyticsEventsUtilProvider.get())));
        // Takes this request's SavedStateHandle along with the auth manager.
        map.put(NotificationSharedViewModel.class.getName(),
                () -> new NotificationSharedViewModel(savedStateHandle, applicationComponent.authManagerProvider.get()));
        // The rating view model reads time from a new WallClock and gets a session manager and a
        // repository, each built around an app component service.
        map.put(in.calvirio.sharechat.appRating.ui.AppRatingViewModel.class.getName(),
                () -> new in.calvirio.sharechat.appRating.ui.AppRatingViewModel(new clock.WallClock(),
                        new in.calvirio.sharechat.appRating.data.AppRatingSessionManager(applicationComponent.blockProvider2.get()),
                        new in.calvirio.sharechat.appRating.data.AppRatingRepository(applicationComponent.appRatingServiceProvider.get()),
                        applicationComponent.analyticsEventsUtilProvider.get()));
        // ConcurrencyProviders is constructed anew here and in the creator tools, post action and
        // profile settings entries, so these view models never share one instance through this
        // map.
        map.put(moj.feature.privacy.ui.blockuser.BlockUserViewModel.class.getName(),
                () -> new moj.feature.privacy.ui.blockuser.BlockUserViewModel(applicationComponent.authManagerProvider.get(),
                        applicationComponent.chatRepositoryProvider.get(), new app.concurrency.ConcurrencyProviders(),
                        applicationComponent.eventStorageProvider.get(), applicationComponent.baseAnalyticsManagerProvider.get()));
        // The lens view model takes the application, the lens service and the analytics util.
        map.put(MojLensViewModel.class.getName(), () -> new MojLensViewModel(applicationComponent.appModule.application,
                applicationComponent.lensServiceProvider.get(), applicationComponent.analyticsEventsUtilProvider.get()));
        map.put(in.calvirio.sharechat.home.profilemoj.settings.CreatorToolsViewModel.class.getName(),
                () -> new in.calvirio.sharechat.home.profilemoj.settings.CreatorToolsViewModel(applicationComponent.analyticsEventsUtilProvider.get(),
                        new app.concurrency.ConcurrencyProviders(), new app.livestream4.LiveStreamManager()));
        map.put(in.calvirio.sharechat.embed.EmbedViewModel.class.getName(),
                () -> new in.calvirio.sharechat.embed.EmbedViewModel(applicationComponent.analyticsEventsUtilProvider.get()));
        map.put(in.calvirio.sharechat.moj.post.actiondialog.PostActionDialogViewModel.class.getName(),
                () -> new in.calvirio.sharechat.moj.post.actiondialog.PostActionDialogViewModel(applicationComponent.analyticsEventsUtilProvider.get(),
                        applicationComponent.bannerProvider.get(), new app.concurrency.ConcurrencyProviders(), applicationComponent.configManagerProvider.get(),
                        new app.feature.postactions.PostUserActions()));
        // The widest entry mixes app component services with new objects such as GlobalPrefs,
        // CameraNavigator, LiveStreamManager, AdStore and MojPremiumRepository, and passes the
        // application itself last.
        map.put(in.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsViewModel.class.getName(),
                () -> new in.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsViewModel(applicationComponent.authManagerProvider.get(),
                        new app.concurrency.ConcurrencyProviders(), new app.util2.HelpAndSupportUtil(), new app.config4.EnvironmentSpecificUrls(),
                        applicationComponent.profileRepositoryProvider.get(), applicationComponent.analyticsEventsUtilProvider.get(),
                        applicationComponent.experimentationManagerProvider.get(), new app.datastore.GlobalPrefs(), new app.ralratia.CameraNavigator(),
                        new app.livestream4.LiveStreamManager(), applicationComponent.configManagerProvider.get(), applicationComponent.trendingTagStoreProvider.get(),
                        new ads.AdStore(), applicationComponent.applicationScopeProvider.get(), new profile.premium.repository.MojPremiumRepository(),
                        applicationComponent.gsonProvider3.get(), applicationComponent.appModule.application));
        // The locale helper is built over the application, and the handle is the request's shared
        // one.
        map.put(in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeViewModel.class.getName(),
                () -> new in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeViewModel(savedStateHandle,
                        new app.util2.LocaleUtil(applicationComponent.appModule.application), applicationComponent.analyticsEventsUtilProvider.get()));
        // The story repository combines the story service, the chat repository and the story fetch
        // use case, and the events helper wraps the analytics util.
        map.put(in.calvirio.sharechat.story.viewstory.StoryViewViewModel.class.getName(),
                () -> new in.calvirio.sharechat.story.viewstory.StoryViewViewModel(new app.story.StoryRepository(
                        applicationComponent.storyServiceProvider.get(), applicationComponent.chatRepositoryProvider.get(),
                        applicationComponent.storyFetchUseCaseProvider.get()),
                        applicationComponent.experimentationManagerProvider.get(), applicationComponent.authManagerProvider.get(),
                        new app.story.StoryEvents(applicationComponent.analyticsEventsUtilProvider.get())));
        map.put(moj.feature.appupdate.InAppUpdateViewModel.class.getName(),
                () -> new moj.feature.appupdate.InAppUpdateViewModel(applicationComponent.appUpdateManagerProvider.get(),
                        applicationComponent.eventStorageProvider.get()));
        // notificationRepositoryProvider and dispatcherProvider are each called twice here, once
        // for the view model and once inside a helper. Whether the two calls return the same
        // object depends on how those providers are scoped. The notification DAO is read from the
        // database when this provider runs, not when the map is built.
        map.put(moj.feature.notification.ui.NotificationViewModel.class.getName(),
                () -> new moj.feature.notification.ui.NotificationViewModel(savedStateHandle,
                        new core.prefs.ContextHolder(applicationComponent.appModule.application), applicationComponent.configManagerProvider.get(),
                        applicationComponent.notificationRepositoryProvider.get(),
                        new notification.NotificationSource(applicationComponent.appDatabase.get().getNotificationDao(),
                                applicationComponent.notificationRepositoryProvider.get()),
                        applicationComponent.coreUserRepositoryProvider.get(),
                        new app.notification.NotificationEventUtil(applicationComponent.eventStorageProvider.get(),
                                applicationComponent.applicationScopeProvider.get(), applicationComponent.dispatcherProvider.get()),
                        applicationComponent.experimentationManagerProvider.get(), applicationComponent.trendingTagStoreProvider.get(),
                        applicationComponent.dispatcherProvider.get(), new navigation2.NotificationNavigatorImpl(applicationComponent.appModule.application),
                        new app.notification.collaboration.CollaborationNotificationUseCase(),
                        new app.prefs.LogoutHandler(applicationComponent.globalPrefsProvider.get())));
        // The sign-up and name completion view models both take the user service from the app
        // component.
        map.put(moj.feature.login.postsignup.PostSignUpVM.class.getName(),
                () -> new moj.feature.login.postsignup.PostSignUpVM(applicationComponent.userServiceProvider.get(),
                        applicationComponent.eventStorageProvider.get()));
        map.put(in.calvirio.sharechat.postLoginPrompts.PostLoginViewModel.class.getName(),
                () -> new in.calvirio.sharechat.postLoginPrompts.PostLoginViewModel(
                        new app.chat.contactsync.SyncAnalytics(applicationComponent.eventStorageProvider.get()),
                        applicationComponent.syncContactPresenterProvider.get()));
        map.put(in.calvirio.sharechat.postLoginPrompts.nameCompletion.NameCompletionVM.class.getName(),
                () -> new in.calvirio.sharechat.postLoginPrompts.nameCompletion.NameCompletionVM(applicationComponent.userServiceProvider.get()));
        // The caller owns the returned map. Changes to it do not reach later calls, which each
        // build a new map.
        return map;
    }
}
