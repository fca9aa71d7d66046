/*
 * Checks that the fragment-hosting activity is declared for its own class, is injected during
 * creation, keeps one generated component, hosts a fragment up to resumed, and shows messages as
 * toasts. The messages can be plain text or a string resource. A single Robolectric test drives
 * all of it in order.
 */
package in.calvirio.sharechat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.di.ActivityComponentImpl;
import app.util2.ErrorMessage;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;

/** The fragment launcher, started from the manifest: injected by its component, hosting a fragment. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLauncherTest {

    @Test
    public void launcherIsInjectedBeforeCreateAndHostsAFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity.class);
        // Resolving the explicit intent against the package manager proves the manifest declares
        // the activity; without an entry there would be no activity info to read.
        assertEquals(FragmentLauncherActivity.class.getName(),
                intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).name);
        FragmentLauncherActivity activity = Robolectric.buildActivity(FragmentLauncherActivity.class, intent).setup().get();
        // setup runs create through resume, so the flag being true already shows injection
        // happened during creation.
        assertTrue(activity.injected);
        Object component = activity.generatedComponent();
        assertTrue(component instanceof ActivityComponentImpl);
        // A second call returns the very same object, so the component is built once and then
        // reused.
        assertSame(component, activity.generatedComponent());

        Fragment screen = new Fragment();
        // commitNow runs the transaction synchronously, so the fragment is resumed before the next
        // assertion without idling the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertTrue(screen.isResumed());

        // Messages from the hosted screen reach the user as toasts, from text or a resource.
        activity.showMessage("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        activity.showStringOrRes(new ErrorMessage.ResourceUiText(R.string.app_name));
        assertEquals(activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }
}
