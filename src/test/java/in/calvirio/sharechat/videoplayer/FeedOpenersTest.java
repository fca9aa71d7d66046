package in.calvirio.sharechat.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.video.VideoPostViewHolder;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.home.HomeActivity;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.story.viewstory.StoryViewActivity;

/** What the home feed's post and player open, from the launcher's for-you feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedOpenersTest {

    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private VideoPlayerFragment feed() {
        shadowOf(Looper.getMainLooper()).idle();
        VideoHomeContainerFragment home = (VideoHomeContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        return ((VideoProfileContainerFragment) home.getFragmentAt(1)).videoFragment();
    }

    private VideoPostViewHolder firstPost(VideoPlayerFragment feed) {
        return (VideoPostViewHolder) feed.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void authorsStoryRingOpensTheirStories() {
        firstPost(feed()).getBinding2().getProfileIcon().performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1", started.getStringExtra(StoryViewActivity.EXTRA_USER_ID));
    }

    @Test
    public void storyRowsCreatorTapOpensTheirStories() {
        VideoPlayerFragment feed = feed();
        feed.getStoryViewModel().handleStoryWidgetAction(new story.ui.StoryAction.OnClickCreator("u4"));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u4", started.getStringExtra(StoryViewActivity.EXTRA_USER_ID));
    }

    @Test
    public void giftButtonOpensTheGiftTrayForThePost() {
        firstPost(feed()).getBinding2().getGift().performClick();
        idle();
        Fragment tray = activity.getSupportFragmentManager().findFragmentByTag("SVGDialogFragment");
        assertNotNull(tray);
        assertEquals("p1", tray.requireArguments().getString("entity_id"));
        assertEquals("u1", tray.requireArguments().getString("creator_id"));
    }
}
