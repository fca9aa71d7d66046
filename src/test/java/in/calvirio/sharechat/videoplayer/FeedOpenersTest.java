/*
 * Checks what the home feed's controls lead to, on a HomeActivity built without an intent for each
 * test. feed() idles the main looper and takes the player from the home container's page 1; the
 * following feed sits on page 0. firstPost reads the row bound at adapter position 0. Backends
 * come from the app's generated component as in-memory implementations, which tests switch
 * offline, add items to and read back. Work that runs off the main thread is awaited with
 * idleUntil, a bounded poll, rather than a single idle.
 */
package in.calvirio.sharechat.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.video.VideoPostViewHolder;
import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import sharechat.library.cvo.FlushState;
import sharechat.library.cvo.MojEventType;
import sharechat.library.storage.dao.EventDao;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.home.HomeActivity;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.story.viewstory.StoryViewActivity;

/** What the home feed's post and player open, from the launcher's for-you feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedOpenersTest {

    /**
     * A field initializer, so each test gets its own activity, already taken through setup before
     * the test body runs.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /**
     * Idles first so the container's pages and their first rows exist.
     */
    private VideoPlayerFragment feed() {
        shadowOf(Looper.getMainLooper()).idle();
        VideoHomeContainerFragment home = (VideoHomeContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        return ((VideoProfileContainerFragment) home.getFragmentAt(1)).videoFragment();
    }

    private VideoPostViewHolder firstPost(VideoPlayerFragment feed) {
        // findViewHolderForAdapterPosition returns null while row 0 is not laid out, which is why
        // callers go through feed() first.
        return (VideoPostViewHolder) feed.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppComponent component() {
        return (AppComponent) ((FullApplication) activity.getApplication()).generatedComponent();
    }

    /** Runs the main looper until [done] holds, while background work (the event store, the data store) goes on. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of idle plus a 20 ms sleep, about two seconds. When time runs out it
        // returns without failing, and the caller's own assertion reports the failure. The final
        // idle runs work posted during the last round.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /**
     * While the service is offline, a follow records nothing and the presenter is not following.
     * Once it is back online, the same call records u1 and sets the flag.
     */
    @Test
    public void followFromThePostGoesToTheBackendWhichTheFollowCheckAsks() throws Exception {
        VideoPlayerFragment feed = feed();
        VideoPostViewHolder post = firstPost(feed);
        backend.InMemoryUserService users = (backend.InMemoryUserService) component().userServiceProvider.get();
        users.setOffline(true);
        feed.followUser("u1", post.postData().getItem());
        idle();
        assertTrue(users.getFollows().isEmpty());
        assertFalse(feed.presenter.isFollowing());
        users.setOffline(false);
        feed.followUser("u1", post.postData().getItem());
        idle();
        assertEquals("u1", users.getFollows().get(0).getFollowUserId());
        assertTrue(feed.presenter.isFollowing());
        // The check asks again about the author on screen.
        users.getFollows().clear();
        // runBlocking calls the suspend function from Java: the lambda receives the continuation
        // and passes it on. The call answers false after the clear even though isFollowing() was
        // true, so its answer comes from the backend's list.
        assertFalse(kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> feed.presenter.checkFollowStatus(c)));
    }

    @Test
    public void playRequestsAndTrackedEventsReachTheEventStorage() throws Exception {
        feed();
        // Events are read back from the same storage DAO the app writes to, queried by event type
        // and flush state.
        EventDao dao = component().eventStorageProvider.get().getEventDao();
        // The for-you feed's first post was asked to play at start.
        idleUntil(() -> !dao.getEvents(MojEventType.PostPlayback.INSTANCE, FlushState.IDLE, 10).isEmpty());
        // The first stored playback event names p1, the first post of the for-you feed.
        assertEquals("p1", dao.getEvents(MojEventType.PostPlayback.INSTANCE, FlushState.IDLE, 10).get(0).getJsonEvent().get("postId").getAsString());
        // The integer parameter 3 is stored inside the event's params object, and getAsString
        // reads it back as "3".
        component().analyticsEventsUtilProvider.get().track("feed_end", java.util.Map.of("position", 3));
        // Matching on serialized JSON that contains feed_end picks this event out from any other
        // stored events of the same type.
        idleUntil(() -> dao.getEvents(MojEventType.Rt16Event.INSTANCE, FlushState.IDLE, 50).stream().anyMatch(e -> e.getJsonEvent().toString().contains("feed_end")));
        com.google.gson.JsonObject stored = dao.getEvents(MojEventType.Rt16Event.INSTANCE, FlushState.IDLE, 50).stream()
                .filter(e -> e.getJsonEvent().toString().contains("feed_end")).findFirst().get().getJsonEvent();
        assertEquals("3", stored.getAsJsonObject("params").get("position").getAsString());
    }

    @Test
    public void ratingPromptShowsOnTheFeedOnceEnoughSessionsWentBy() throws Exception {
        // Seeds the session counter in the app_rating preferences at 2, so building another
        // HomeActivity adds a further session and the prompt is expected on that activity's feed.
        activity.getSharedPreferences("app_rating", 0).edit().putInt("sessions_since_shown", 2).commit();
        HomeActivity third = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        VideoPlayerFragment feed = ((VideoProfileContainerFragment) ((VideoHomeContainerFragment) third.getSupportFragmentManager()
                .findFragmentById(R.id.home_container)).getFragmentAt(1)).videoFragment();
        idleUntil(() -> feed.getChildFragmentManager().findFragmentByTag("AppRateDialog") != null);
        assertNotNull(feed.getChildFragmentManager().findFragmentByTag("AppRateDialog"));
        // The first session of this test's app asked nothing.
        assertNull(feed().getChildFragmentManager().findFragmentByTag("AppRateDialog"));
    }

    /**
     * The following feed lives on page 0 and shows its two seeded posts once its tab is picked. A
     * third post is then added to the in-memory following feed.
     */
    @Test
    public void followingTabStartsTheFollowingFeedOverWhenAskedToRefresh() {
        feed();
        VideoHomeContainerFragment home = (VideoHomeContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        home.getBinding().getRbtnFollowing().performClick();
        idle();
        VideoPlayerFragment following = ((VideoProfileContainerFragment) home.getFragmentAt(0)).videoFragment();
        assertEquals(2, following.getMAdapter().getItemCount());
        sharechat.library.cvo.PostEntity entity = new sharechat.library.cvo.PostEntity();
        entity.setPostId("f3");
        ((network.InMemoryVideoFeedService) component().videoFeedServiceProvider.get()).add("videoFollowingFeed", new app.feed2.FeedPostItem(entity, null));
        // Leaving the tab and coming back with the refresh flag set reloads the feed from the
        // start, giving three items, and the flag is cleared once it has been used.
        home.getBinding().getRbtnForYou().performClick();
        idle();
        home.setShouldRefreshFollowingFeed(true);
        home.getBinding().getRbtnFollowing().performClick();
        idle();
        assertEquals(3, following.getMAdapter().getItemCount());
        assertFalse(home.getShouldRefreshFollowingFeed());
    }

    /**
     * The chat icon starts the notifications and messages screen from the activity, tagged with
     * the homeChatIcon referrer.
     */
    @Test
    public void homesChatIconOpensTheNotificationsAndMessages() {
        feed();
        ((VideoHomeContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container)).presenter.onChatIconClicked();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(in.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("homeChatIcon", started.getStringExtra("REFERRER"));
    }

    /**
     * The profile icon in the first post's row opens the story viewer for that post's author, u1.
     */
    @Test
    public void authorsStoryRingOpensTheirStories() {
        firstPost(feed()).getBinding2().getProfileIcon().performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1", started.getStringExtra(StoryViewActivity.EXTRA_USER_ID));
    }

    /**
     * The story row's creator tap reaches the story view model as an action; the idle lets the
     * navigation it posts run.
     */
    @Test
    public void storyRowsCreatorTapOpensTheirStories() {
        VideoPlayerFragment feed = feed();
        feed.getStoryViewModel().handleStoryWidgetAction(new story.ui.StoryAction.OnClickCreator("u4"));
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u4", started.getStringExtra(StoryViewActivity.EXTRA_USER_ID));
    }

    /**
     * Signs in first. The gift tray is then expected in the activity's fragment manager under the
     * SVGDialogFragment tag, with the post and creator ids as its arguments.
     */
    @Test
    public void giftButtonOpensTheGiftTrayForThePost() {
        moj.feature.login.SignInSteps.withNumber();
        firstPost(feed()).getBinding2().getGift().performClick();
        idle();
        Fragment tray = activity.getSupportFragmentManager().findFragmentByTag("SVGDialogFragment");
        assertNotNull(tray);
        assertEquals("p1", tray.requireArguments().getString("entity_id"));
        assertEquals("u1", tray.requireArguments().getString("creator_id"));
    }
}
