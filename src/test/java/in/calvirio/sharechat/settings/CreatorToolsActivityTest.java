/*
 * Tests the creator tools activity, whose rows are built from its intent extras. One test builds
 * the intent by hand with leaderboard, analytics variant, brand collabs and BCP data extras. The
 * other reaches the screen as a user would: it signs in, opens the user's own profile, presses the
 * creator hub button and then the tools sheet's all tools button. Each step takes the newly
 * started intent from the application's shadow to build the next activity. options turns adapter
 * items into option enums, or class names for other rows, so that row order can be asserted.
 */
package in.calvirio.sharechat.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.dto.ProfileSettingsEntryPointConfig;
import app.profile.settings.ProfileSettingsOption;
import galtano.GaltaNoAnalyticsVariant;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;
import in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj;
import moj.feature.login.SignInSteps;
import moj.feature.creatorhub.creatorTools.CreatorToolsBottomSheet;
import in.calvirio.sharechat.home.profilemoj.settings.CreatorToolsActivity;
import in.calvirio.sharechat.home.profilemoj.settings.SettingsAdapter;
import in.calvirio.sharechat.home.profilemoj.settings.SettingsItem;

/** The creator tools screen, opened by its intent: its rows follow the extras, and the leaderboard row opens. */
@RunWith(RobolectricTestRunner.class)
public class CreatorToolsActivityTest {

    private CreatorToolsActivity open(Intent intent) {
        return Robolectric.buildActivity(CreatorToolsActivity.class, intent).setup().get();
    }

    private static List<Object> options(CreatorToolsActivity activity) {
        List<Object> out = new ArrayList<>();
        // Items are read from the adapter, so no layout is needed for this check.
        for (SettingsItem item : ((SettingsAdapter) activity.binding.recyclerView.getAdapter()).getItems()) {
            out.add(item instanceof SettingsItem.OptionItem ? ((SettingsItem.OptionItem) item).getOption() : item.getClass().getSimpleName());
        }
        return out;
    }

    @Test
    public void rowsFollowTheExtrasAndTheLeaderboardRowOpensTheLeaderboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatorToolsActivity.class)
                .putExtra("isLeaderBoardEnabled", true)
                .putExtra("galtaNoAnalyticsVariant", GaltaNoAnalyticsVariant.ENABLED)
                .putExtra("isMojBrandCollabsEnabled", new ProfileSettingsEntryPointConfig(true, "Collabs", null, true))
                .putExtra("bcp_settings_data", "{\"hamburgerBCPText\":\"Verified\"}");
        CreatorToolsActivity activity = open(intent);
        // With all these extras, the expected order is title, BCP status, brand collabs,
        // analytics, leaderboard. The second test, which passes no BCP data, expects no status
        // row.
        List<Object> expected = new ArrayList<>();
        expected.add("TitleItem");
        expected.add("BcpStatusItem");
        expected.add(ProfileSettingsOption.MOJ_BRAND_COLLABS);
        expected.add(ProfileSettingsOption.ANALYTICS);
        expected.add(ProfileSettingsOption.LEADER_BOARD);
        assertEquals(expected, options(activity));

        RecyclerView list = activity.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 is the brand collabs row; its text is the config's "Collabs" with " (new)"
        // appended.
        assertEquals("Collabs (new)", ((TextView) list.getLayoutManager().findViewByPosition(2)).getText().toString());
        // Position 4 is the leaderboard row. The intent it starts must carry the "Live
        // Leaderboard" title and screen data containing "creator_tools".
        list.getLayoutManager().findViewByPosition(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("Live Leaderboard", started.getStringExtra(navigation2.NavigationUtils.EXTRA_TITLE));
        assertTrue(started.getStringExtra(navigation2.NavigationUtils.EXTRA_SCREEN_DATA).contains("creator_tools"));
    }

    private static void settle() {
        // Each of the five rounds idles the main looper and then sleeps 20 ms, so work that posts
        // further work gets several chances to finish. There is no condition to wait on, so the
        // count is fixed.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    /** One's own profile's creator hub button, then the tools sheet's "All creator tools". */
    @Test
    public void theToolsSheetOpensItWithTheHubsRowsAndBackCloses() {
        FullApplication app = (FullApplication) RuntimeEnvironment.getApplication();
        SignInSteps.withNumber("9000000001"); // u1
        // openProfile starts an activity from the application. Its intent is taken from the
        // application's shadow to build the FragmentLauncherActivity host.
        navigation2.NavigationUtils.Companion.openProfile(app, "u1", "self");
        FragmentLauncherActivity host = Robolectric.buildActivity(FragmentLauncherActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        // The profile fragment is expected to be the host's first fragment once settle has run.
        ProfileFragmentMoj profile = (ProfileFragmentMoj) host.getSupportFragmentManager().getFragments().get(0);
        profile.getBinding2().getBtnGaltaNo().performClick();
        settle();
        ((CreatorToolsBottomSheet) profile.getChildFragmentManager().findFragmentByTag("CreatorToolsBottomSheet"))
                .requireView().findViewById(moj.feature.creatorhub.R.id.btn_all_tools).performClick();
        // The tools sheet is a child of the profile fragment, found by its tag. Its all tools
        // button starts the creator tools activity, whose intent is picked up from the
        // application's shadow.
        CreatorToolsActivity activity = open(shadowOf(app).getNextStartedActivity());
        assertEquals(Arrays.asList("TitleItem", ProfileSettingsOption.CREATOR_HUB, ProfileSettingsOption.ANALYTICS, ProfileSettingsOption.GUIDE),
                options(activity));
        // Opened from the hub, the screen shows only the title, creator hub, analytics and guide
        // rows, and its BCP settings stay null.
        assertNull(activity.bcpSettings);
        // The toolbar's navigation button is found as an ImageButton child, not by id. Clicking it
        // must leave the activity finishing.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                activity.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
