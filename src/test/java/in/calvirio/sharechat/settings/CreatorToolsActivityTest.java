package in.calvirio.sharechat.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.dto.ProfileSettingsEntryPointConfig;
import app.profile.settings.ProfileSettingsOption;
import galtano.GaltaNoAnalyticsVariant;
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
        assertEquals("Collabs (new)", ((TextView) list.getLayoutManager().findViewByPosition(2)).getText().toString());
        list.getLayoutManager().findViewByPosition(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("Live Leaderboard", started.getStringExtra(navigation2.NavigationUtils.EXTRA_TITLE));
        assertTrue(started.getStringExtra(navigation2.NavigationUtils.EXTRA_SCREEN_DATA).contains("creator_tools"));
    }

    @Test
    public void withoutExtrasOnlyTheTitleShowsAndBackCloses() {
        CreatorToolsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CreatorToolsActivity.class));
        List<Object> expected = new ArrayList<>();
        expected.add("TitleItem");
        assertEquals(expected, options(activity));
        assertNull(activity.bcpSettings);
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                activity.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
