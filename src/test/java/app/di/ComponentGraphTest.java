/*
 * Robolectric tests of the Hilt component graph as it is built at run time.
 * FragmentLauncherActivity reads a fragment class name and an arguments bundle from its intent,
 * adds that fragment, and finishes when no class name is given. The tests cast the generated
 * components to their implementation classes to check the parent links: application to activity to
 * fragment, and the retained component that survives recreation. They also check that the default
 * view-model factory is Hilt's and that it injects app-wide singletons and a SavedStateHandle.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import moj.core.ui.notifications.NotificationSharedViewModel;

/**
 * Hilt's runtime takes the activity, fragment and view-model components from the app component:
 * the fragment launcher opens the home feed screen, which is injected from the launcher's component.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentGraphTest {

    /**
     * Names the fragment by its class name and passes its arguments, the two extras the launcher
     * reads.
     */
    private static Intent launcherFor(Class<? extends Fragment> fragment, Bundle args) {
        return new Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity.class)
                .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, fragment.getName())
                .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args);
    }

    @Test
    public void launcherOpensAFragmentInjectedThroughItsComponents() {
        Bundle args = new Bundle();
        args.putString("VIDEO_TYPE", "video_feed");
        args.putString("REFERRER", "launcher");
        ActivityController<FragmentLauncherActivity> controller =
                Robolectric.buildActivity(FragmentLauncherActivity.class, launcherFor(VideoHomeContainerFragment.class, args)).setup();
        // Idling the main looper lets any pending fragment transaction finish before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentLauncherActivity launcher = controller.get();

        ActivityComponentImpl activityComponent = (ActivityComponentImpl) launcher.generatedComponent();
        // The activity component's parent is the very object the application exposes.
        assertSame(((FullApplication) RuntimeEnvironment.getApplication()).generatedComponent(), activityComponent.applicationComponent);
        VideoHomeContainerFragment screen = (VideoHomeContainerFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag(VideoHomeContainerFragment.class.getName());
        assertEquals("launcher", screen.requireArguments().getString("REFERRER"));
        // The fragment component points back to the activity component of the launcher that hosts
        // it.
        assertSame(activityComponent, ((FragmentComponentImpl) screen.generatedComponent()).activityComponent);
        assertNotNull(screen.presenter);
        // Hilt's view-model factory comes from the activity component, over the launcher's saved state.
        assertTrue(launcher.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        NotificationSharedViewModel viewModel = new ViewModelProvider(launcher).get(NotificationSharedViewModel.class);
        // The auth manager given to the view model is the same object the app component's provider
        // returns, so it is shared app-wide.
        assertSame(activityComponent.applicationComponent.authManagerProvider.get(), viewModel.authManager);
        assertNotNull(viewModel.savedStateHandle);

        // A configuration change builds a new activity component over the same retained one.
        controller.recreate();
        ActivityComponentImpl recreated = (ActivityComponentImpl) controller.get().generatedComponent();
        // A new activity component is built, but it shares the old one's retained component, so
        // retained-scope objects carry over.
        assertNotSame(activityComponent, recreated);
        assertSame(activityComponent.activityRetainedComponent, recreated.activityRetainedComponent);
    }

    @Test
    public void launcherWithNoFragmentCloses() {
        // With no fragment extra the launcher finishes and adds no fragment.
        FragmentLauncherActivity launcher = Robolectric.buildActivity(FragmentLauncherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity.class)).setup().get();
        assertTrue(launcher.isFinishing());
        assertTrue(launcher.getSupportFragmentManager().getFragments().isEmpty());
    }
}
