package in.calvirio.sharechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.calvirio.sharechat.R;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment;

import static org.robolectric.Shadows.shadowOf;

/** The home feed, as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {

    private HomeActivity launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsTheVideoHomeWithTheForYouFeedPlaying() {
        HomeActivity activity = launch();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(home instanceof VideoHomeContainerFragment);
        VideoHomeContainerFragment container = (VideoHomeContainerFragment) home;
        // Following at 0, for-you at 1, for-you selected.
        assertEquals(2, container.getFeedCount());
        assertEquals(Integer.valueOf(1), container.getCurrentPosition());
        Fragment forYou = container.getFragmentAt(1);
        assertTrue(forYou instanceof VideoProfileContainerFragment);
        VideoPlayerFragment player = ((VideoProfileContainerFragment) forYou).videoFragment();
        assertNotNull(player);
        RecyclerView list = player.getBinding().recyclerView;
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertEquals("p1", player.getMAdapter().getPostModel(player.getCurrentIndex()).getPostId());
    }
}
