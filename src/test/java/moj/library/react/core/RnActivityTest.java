/*
 * Drives the wallet deep link through two Robolectric controllers. The home activity receives the
 * link and starts RnActivity, and that started intent is replayed into a second controller. A
 * fragment lifecycle listener, registered before setup, records the first fragment view created,
 * which must be the download-module fragment sharing the screen's reactHelper. After the main
 * looper idles, that fragment is gone, the host's view is the first child of the React container,
 * and the host stays active until destroy releases it. A second test checks the launch-argument
 * factory on null and on JSON that is not an object.
 */
package moj.library.react.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;
import moj.library.react.core.download.RNDownloadModuleFragment;
import app.react.core.MojReactManager;
import in.calvirio.sharechat.home.HomeActivity;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** A wallet link opens the React screen, which hosts the screen's launch options, with the module sheet until its bundle loads. */
@RunWith(RobolectricTestRunner.class)
public class RnActivityTest {

    @Test
    public void walletLinkOpensTheReactScreenWithItsLaunchOptions() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://calvirio.in/wallet?referrer=share"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // The home activity launched this intent. Reusing it unchanged means the React screen gets
        // exactly the extras the link produced.
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(RnActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<RnActivity> controller = Robolectric.buildActivity(RnActivity.class, started);
        List<Fragment> shown = new ArrayList<>();
        // The listener is attached to the activity before setup runs, so views created during
        // setup are seen. The false argument limits it to this manager and leaves out nested child
        // managers.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                shown.add(f);
            }
        }, false);
        RnActivity screen = controller.setup().get();
        // Posted work runs only when the looper idles. After that, the module fragment must have
        // been removed, so a lookup by its tag finds nothing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Index 0 assumes the module fragment was the first fragment whose view was created.
        assertSame(screen.reactHelper, ((RNDownloadModuleFragment) shown.get(0)).reactHelper);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(RNDownloadModuleFragment.TAG));
        MojReactManager.Host host = (MojReactManager.Host) screen.host;
        assertSame(host.view, ((FrameLayout) screen.findViewById(in.calvirio.sharechat.R.id.container_rn)).getChildAt(0));
        assertTrue(screen.reactHelper.isHostActive(host));

        // The launch options are nested: the component name sits at the top level. The options
        // bundle holds a data string, parsed as JSON, whose screenData.path is the link's path and
        // whose startTime is set to a positive value.
        assertEquals("moj", host.launchOptions.getString("arg_component_name"));
        Bundle options = host.launchOptions.getBundle("arg_launch_options");
        JSONObject data = new JSONObject(options.getString("data"));
        assertEquals("/wallet", data.getJSONObject("screenData").getString("path"));
        assertTrue(data.getLong("startTime") > 0);

        // Destroying the screen must deactivate the host and mark it released, so a host cannot
        // outlive its activity.
        controller.pause().stop().destroy();
        assertFalse(screen.reactHelper.isHostActive(host));
        assertTrue(host.released);
    }

    @Test
    public void launchOptionsMustBeAJsonObject() {
        // A null options string gives an empty options bundle rather than an error. A JSON array
        // such as [1] throws JSONException, because the options must be an object.
        Bundle none = ReactHelper.LaunchBundleFactory.createLaunchArgs(ReactHelper.LAUNCH_BUNDLE_FACTORY, null);
        assertTrue(none.getBundle("arg_launch_options").isEmpty());
        assertThrows(JSONException.class,
                () -> ReactHelper.LaunchBundleFactory.createLaunchArgs(ReactHelper.LAUNCH_BUNDLE_FACTORY, "[1]"));
    }
}
