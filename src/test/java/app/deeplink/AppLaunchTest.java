/*
 * Checks two launch-time pieces of the application. AppLaunchUtil follows the activity lifecycle
 * and memory trim callbacks to track the current activity and whether the app is visible.
 * DynamicImageResizeUtil reads an experiment variant and sets the global SizeLadder flag from it.
 * Kotlin suspend functions are called from Java through BuildersKt.runBlocking, with the
 * continuation passed on by hand.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import app.experiments.ExperimentRegistry;
import coil.interceptors.SizeLadder;
import dagger.internal.DoubleCheck;
import experimentation.ExperimentationManager;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.home.HomeActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launch steps the application runs: its activity callbacks and the Facebook SDK. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void callbacksTrackTheCurrentActivityAndForeground() throws Exception {
        FullApplication app = (FullApplication) RuntimeEnvironment.getApplication();
        AppLaunchUtil launch = app.appLaunchUtil;
        // Setup runs create through resume, so the home activity becomes current.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(controller.get(), launch.getCurrentActivity());
        // Pausing clears the current activity.
        controller.pause();
        assertNull(launch.getCurrentActivity());
        // Only a UI-hidden trim sends the app to the background.
        launch.getAppVisible().setValue(true);
        // A low-memory trim while running leaves visibility unchanged.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertTrue(launch.getAppVisible().getValue());
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(launch.getAppVisible().getValue());
        // The next resume counts as coming back.
        controller.resume();
        assertTrue(launch.getAppVisible().getValue());
        // Polls db.z_2 for up to about ten seconds, 500 rounds of 20 ms.
        for (int i = 0; i < 500 && !db.z_2.isFullyInitialized(); i++) {
            Thread.sleep(20);
        }
        assertTrue(db.z_2.isFullyInitialized());
    }

    @Test
    public void onlyVariantTwoTurnsTheSizeLadderOff() throws Exception {
        ExperimentationManager manager = new ExperimentationManager();
        // The manager is wrapped as a lazy provider, and variants set on it later are seen by the
        // util.
        DynamicImageResizeUtil util = new DynamicImageResizeUtil(DoubleCheck.lazy(() -> manager));
        manager.setVariant(ExperimentRegistry.clientDynamicResize, "variant-2");
        // The lambda hands the continuation to the suspend function, so runBlocking waits for the
        // check to end.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> util.checkForDynamicResize(continuation));
        assertFalse(SizeLadder.getEnabled());
        manager.setVariant(ExperimentRegistry.clientDynamicResize, "variant-1");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> util.checkForDynamicResize(continuation));
        // Switching back to variant-1 turns the flag on again, so each check sets the flag both
        // ways.
        assertTrue(SizeLadder.getEnabled());
    }
}
