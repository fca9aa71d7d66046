/*
 * Builds the per-activity dependency component. The Builder is made with the app and retained
 * components and given the activity through a(), and build() creates the component, which then
 * fills an activity's fields through the matching inject method. Fields get new objects, instances
 * from the app component's providers, or lazies that create their object on first use. The
 * component also hands out fragment component builders and the view-model factory, which share its
 * app and retained components.
 */
package app.di;

import android.app.Activity;

import component.AppComponent;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity_GeneratedInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Objects;
import java.util.Set;

/** The activity component: built for each Hilt activity, injects it and hands out fragment components. */
public final class ActivityComponentImpl extends ActivityComponent2 implements FragmentLauncherActivity_GeneratedInjector,
        app.profile.settings.HiltCreatorToolsActivityInjector.CreatorToolsActivity_GeneratedInjector,
        app.profile.settings.ProfileSettingsInjector.ProfileSettingsActivity_GeneratedInjector,
        app.profile.settings.LanguageChangeInjector.LanguageChangeActivity_GeneratedInjector,
        app.profile.settings.MoreSettingsInjector2.MoreSettingsActivity_GeneratedInjector, moj.library.react.core.RnActivity_GeneratedInjector,
        moj.feature.search.SearchActivity_GeneratedInjector,
        in.calvirio.sharechat.story.viewstory.Hilt_StoryViewActivity.StoryViewActivity_GeneratedInjector,
        app.login.postsignup.PostSignUpActivityInjector, app.postlogin.PostLoginActivityInjector,
        app.web.ui.WebViewActivityInjector.WebViewActivity_GeneratedInjector,
        app.profile.EditProfileInjector.MojEditProfileActivity_GeneratedInjector {
    /**
     * Passed on to every fragment and view-model component made here, so all of them draw from the
     * same app-wide providers.
     */
    public final AppComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * The activity this component serves; it is set once and is never null after build.
     */
    public final Activity activity;

    public ActivityComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                                 Activity activity) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /** The post-login prompts have no injected fields; their view models come from the view-model component. */
    @Override
    public void injectInto(in.calvirio.sharechat.postLoginPrompts.PostLoginActivity activity) {
    }

    @Override
    public void injectPostSignUpActivity(moj.feature.login.postsignup.PostSignUpActivity activity) {
        // A fresh NavigationUtils on each injection, so nothing is shared between activities.
        activity.loginNavigator = new navigation2.NavigationUtils();
    }

    @Override
    public void injectWebViewActivity(in.calvirio.sharechat.web.WebViewActivity activity) {
        // The presenter is built eagerly, with analytics taken from the app component's provider.
        activity.presenter = new in.calvirio.sharechat.web.WebViewPresenter(applicationComponent.analyticsEventsUtilProvider.get());
    }

    @Override
    public void injectMojEditProfileActivity(in.calvirio.sharechat.settings.accounts.MojEditProfileActivity activity) {
        // Reads the activity's private "edit_profile" preferences file, so the activity's context
        // must already be attached when injection runs.
        activity.presenter = new app.profile.EditProfilePresenter(applicationComponent.userServiceProvider.get(),
                applicationComponent.authManagerProvider.get(), applicationComponent.analyticsEventsUtilProvider.get(),
                activity.getSharedPreferences("edit_profile", android.content.Context.MODE_PRIVATE));
    }

    /** The launcher has no injected fields of its own. */
    @Override
    public void injectFragmentLauncherActivity(FragmentLauncherActivity activity) {
    }

    @Override
    public void injectCreatorToolsActivity(in.calvirio.sharechat.home.profilemoj.settings.CreatorToolsActivity activity) {
        // Each field is set once, in order; the repository and gson come from app providers, and
        // the other three objects are made new here.
        activity.creatorToolsRepository = applicationComponent.deepLinkHandlerProvider.get();
        activity.gson = applicationComponent.gsonProvider3.get();
        activity.settingsStore = new app.monetisation.screens.ActivityInjector();
        activity.deepLinkRouter = new app.ui.events.TreeVisitor();
        activity.configProvider = new app.stream.StreamRepository();
    }

    @Override
    public void injectProfileSettingsActivity(in.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsActivity activity) {
        // Each field holds a DoubleCheck lazy: nothing is built until the activity first calls
        // get, and that one instance is then kept for this activity.
        activity.shareUtilLazy = dagger.internal.DoubleCheck.lazy(app.sharehandler.ProfileShareUtil::new);
        activity.gson = applicationComponent.gsonProvider3.get();
        activity.rewardsNavigatorLazy = dagger.internal.DoubleCheck.lazy(navigation2.FragmentLauncher::new);
        activity.debugUtilityLazy = dagger.internal.DoubleCheck.lazy(app.stream.StreamRepository::new);
        activity.zalviZoNavigatorLazy = dagger.internal.DoubleCheck.lazy(navigation2.RewardsNavigator::new);
        activity.cameraNavigatorLazy = dagger.internal.DoubleCheck.lazy(app.ralratia.CameraNavigator::new);
        activity.cameraPermissionNavigator = dagger.internal.DoubleCheck.lazy(navigation2.CameraPermissionLauncher::new);
        activity.liveStreamInteractorLazy = dagger.internal.DoubleCheck.lazy(app.livestream4.LiveStreamManager::new);
        activity.renlaTraNavigatorLazy = dagger.internal.DoubleCheck.lazy(navigation2.ActivityLauncher::new);
        // These two wrap the app component's providers, so the first get takes whatever those
        // providers give and keeps it.
        activity.reactNavigationLazy = dagger.internal.DoubleCheck.lazy(applicationComponent.reactNavigationProvider);
        activity.deepLinkUtilsLazy = dagger.internal.DoubleCheck.lazy(applicationComponent.deepLinkHandlerProvider);
    }

    /** The language picker has no injected fields of its own. */
    @Override
    public void injectLanguageChangeActivity(in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeActivity activity) {
    }

    /** The more settings screen has no injected fields of its own. */
    @Override
    public void injectMoreSettingsActivity(in.calvirio.sharechat.home.profilemoj.settings.MoreSettingsActivity activity) {
    }

    @Override
    public void injectRnActivity(moj.library.react.core.RnActivity activity) {
        // Only reactHelper is set, read from the app provider at injection time.
        activity.reactHelper = applicationComponent.reactHelperProvider.get();
    }

    /** The search screen has no injected fields of its own. */
    @Override
    public void injectSearchActivity(moj.feature.search.SearchActivity activity) {
    }

    /** The story viewer has no injected fields of its own. */
    @Override
    public void injectStoryViewActivity(in.calvirio.sharechat.story.viewstory.StoryViewActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call makes a new builder tied to this component, so every fragment component
        // reaches this activity and the same retained component.
        return new FragmentComponentImpl.Builder(applicationComponent, activityRetainedComponent, this);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the view-model keys with a new view-model component builder to make the
        // activity's view-model factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }

    @Override
    public Set<String> getViewModelKeys() {
        return ViewModelFactories.keySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call makes a new ViewComponentImpl from the app and retained components only, so
        // view models built through it get no reference to this activity.
        return new ViewComponentImpl(applicationComponent, activityRetainedComponent);
    }

    /**
     * Set the activity with a(), then call build(); the two components are fixed when the builder
     * is made.
     */
    public static final class Builder implements ActivityComponentBuilder {
        public final AppComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public Activity activity;

        public Builder(AppComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Builder a(Activity activity) {
            // Null is rejected at once with NullPointerException, and a later call replaces the
            // activity.
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            // Calling build() before a() fails here, because the activity is still null.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, activity);
        }
    }
}
