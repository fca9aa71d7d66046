/*
 * Tests VideoPostViewHolder and the coroutines and listeners that act on it, inside a HomeActivity
 * run by Robolectric with native graphics so that bitmaps hold real pixels. Most tests inflate a
 * holder into a 200×300 frame and bind a bare post. The home-feed tests instead seed the in-memory
 * feed service, open a second HomeActivity and fetch holders from its for-you list. Suspending
 * helpers run on the main dispatcher through runOnMain, which moves the main looper's clock
 * forward in steps. The holder reports back through FeedCallback, which only counts ad reports,
 * and through a tracking lambda that logs each post id with its flag.
 */
package app.feed.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import ads.feed.AdCallback;
import app.ads.views.AdCtaLayoutBinding;
import app.feed2.FeedPostItem;
import app.models.BackgroundStyle;
import app.ui.binding2.ReplayPlateState;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.home.HomeActivity;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment;
import in.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import sharechat.library.cvo.PostEntity;
import sharechat.library.cvo.SnapLens;

/** The feed video post's helpers, over a post shown in the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedVideoHelpersTest {

    /**
     * The activity is built fresh for each test, because JUnit makes a new instance per test
     * method, and shownPost replaces its content each time.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    /**
     * Entries have the form "postId=enabled" and are appended by the lambda that shownPost gives
     * the holder.
     */
    private final List<String> tracking = new ArrayList<>();
    private int adReports;

    /**
     * Every callback except onAdReport does nothing, so adReports is the only thing the tests can
     * observe through it.
     */
    private class FeedCallback implements VideoPostViewHolder.Callback, AdCallback {
        @Override
        public void followUser(String userId, FeedPostItem post) {
        }

        @Override
        public void onProfileIconClicked(FeedPostItem post) {
        }

        @Override
        public void onGiftClicked(FeedPostItem post, float commentButtonY) {
        }

        @Override
        public void onLoginNudgeClicked(FeedPostItem post) {
        }

        @Override
        public void onLensClicked(FeedPostItem post, List<SnapLens> lenses) {
        }

        @Override
        public void onAdClicked(ads.feed.AdData ad) {
        }

        @Override
        public void onAdOptOutClicked(ads.feed.AdData ad) {
        }

        @Override
        public void onAdReport() {
            adReports++;
        }
    }

    /**
     * The parent is measured and laid out at exactly 200×300 before bind, so the holder's views
     * have a size when the helpers read it. The blur test zeroes that size to force a failure.
     */
    private VideoPostViewHolder shownPost(FeedPostItem item) {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // The third argument supplies a factory whose function records each tracking call into
        // tracking.
        VideoPostViewHolder holder = new VideoPostViewHolder(VideoPostViewHolder.Binding.Companion.inflate(parent), new FeedCallback(),
                () -> (postId, enabled) -> tracking.add(postId + "=" + enabled));
        parent.addView(holder.itemView, new ViewGroup.LayoutParams(200, 300));
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 300);
        holder.bind(item);
        return holder;
    }

    /**
     * Only the post's id is set, and the second FeedPostItem argument is left null.
     */
    private static FeedPostItem post(String id) {
        PostEntity entity = new PostEntity();
        entity.setPostId(id);
        return new FeedPostItem(entity, null);
    }

    /**
     * Returns a 100×150 solid blue frame, the same 2:3 shape as the holder's 200×300 view.
     */
    private static Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /** Runs a suspending body on the main thread, as the feed launches them, until it is done. */
    private static void runOnMain(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> body, long advanceMs) {
        // Launches body on the main dispatcher. The coroutine lambda takes a scope and a
        // continuation and passes only the continuation to body.
        kotlinx.coroutines.Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> body.invoke(continuation));
        // Runs at most 50 passes. Each pass idles the main looper and moves its clock forward by a
        // tenth of advanceMs, but never less than 10 ms. For example, 500 gives 50 ms steps up to
        // 2.5 s, 0 gives 10 ms steps up to 0.5 s, and 1000 gives 100 ms steps up to 5 s.
        for (int i = 0; i < 50 && job.isActive(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(advanceMs / 10, 10)));
        }
        // A body that is still running after those passes fails the test here.
        assertFalse(job.isActive());
    }

    @Test
    public void notInterestedShowsTheSavedBlurredFrame() {
        FeedPostItem item = post("p1");
        VideoPostViewHolder holder = shownPost(item);
        runOnMain(c -> new ExoPlayerBlurCoroutine(frame(), holder, "blur/p1.jpg", item, true).run(c), 0);
        // The post data keeps the saved file as a uri string, so its path is parsed back out
        // before the file's size is checked.
        String saved = holder.postData().getBlurredThumbnailPath();
        assertNotNull(saved);
        assertTrue(new File(Uri.parse(saved).getPath()).length() > 0);
        assertEquals(View.VISIBLE, holder.getBlurContainer().getVisibility());
        assertNotNull(holder.getBinding2().getNotInterestedImage().getDrawable());
        // The holder remembers which post was marked not interested, and the check is by identity.
        assertSame(item, holder.getNotInterestedPost());
    }

    @Test
    public void blurJobShowsTheBlurAndKeepsTheImageOnFailure() {
        VideoPostViewHolder holder = shownPost(post("p2"));
        ImageView image = new ImageView(activity);
        // The blurred bitmap goes into image, a view that is not part of the holder, and its width
        // is read from the drawable the job set.
        runOnMain(c -> new BlurJob(frame(), holder, image).run(c), 0);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(80, shown.getWidth());
        // A view without a size gives no bitmap to blur: the failure is recorded, the image stays.
        holder.itemView.layout(0, 0, 0, 0);
        runOnMain(c -> new BlurJob(frame(), holder, image).run(c), 0);
        // assertSame, not assertEquals, checks that the same bitmap object is still set, so
        // nothing replaced it.
        assertSame(shown, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void imaAdEndRestoresThePost() {
        VideoPostViewHolder holder = shownPost(post("p3"));
        // Sets up the ad-playing state: ad shown, post selected and playback controls hidden.
        holder.setAdShown(true);
        holder.setSelected(true);
        holder.updatePlaybackVisibility(false, false);
        // An advance of 500 gives 50 ms looper steps, for up to 2.5 s, for the end-of-ad coroutine
        // to finish.
        runOnMain(c -> new ImaAdEndedCoroutine(holder, false).run(c), 500);
        assertFalse(holder.getAdShown());
        assertEquals(4, holder.getPlayerView().getResizeMode());
        // The single ad report arrives through FeedCallback.onAdReport.
        assertEquals(1, adReports);
        assertEquals(View.VISIBLE, holder.getBinding2().getPlaybackControls().getVisibility());
        // Tracking being turned back on for p3 is logged exactly once.
        assertEquals(List.of("p3=true"), tracking);
        // With the ad container to stay, playback and tracking stay off; an unselected post fits width.
        holder.setSelected(false);
        holder.updatePlaybackVisibility(false, false);
        runOnMain(c -> new ImaAdEndedCoroutine(holder, true).run(c), 500);
        assertEquals(1, holder.getPlayerView().getResizeMode());
        assertEquals(View.VISIBLE, holder.getBinding2().getAdContainer().getVisibility());
        assertEquals(View.GONE, holder.getBinding2().getPlaybackControls().getVisibility());
        // The list still holds only the entry from the first run, so the second run logged
        // nothing.
        assertEquals(1, tracking.size());
    }

    /**
     * Cached so that later seededPost calls in the same test reuse the same feed. It is null at
     * the start of each test, since each test has a new instance.
     */
    private VideoPlayerFragment feed;

    /** The for-you feed's post {@code index} of those seeded after the shipped four, each with what {@code carried} gives it, as the home screen shows it. */
    private VideoPostViewHolder seededPost(int index, String... carried) {
        // Seeding and activity creation happen only on the first call, so carried is read only
        // then. Later calls in a test must pass the same seed, as the gift-tag test does.
        if (feed == null) {
            StringBuilder seed = new StringBuilder("[");
            for (int i = 0; i < carried.length; i++) {
                // Entries are joined with commas into one single-quoted array: carried[i] goes
                // into post s<i>, and every post has author u9.
                seed.append(i == 0 ? "" : ",").append("{'feed': 'videoFeed', 'postId': 's").append(i).append("', 'authorId': 'u9', ").append(carried[i]).append("}");
            }
            // The service is seeded before the HomeActivity below is built, so its feed loads
            // these posts.
            Object app = ((in.calvirio.sharechat.FullApplication) activity.getApplication()).generatedComponent();
            ((network.InMemoryVideoFeedService) ((component.AppComponent) app).videoFeedServiceProvider.get()).seed(seed.append("]").toString());
            // A second HomeActivity, separate from the field, whose feed fragment holds the seeded
            // posts.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Idling lets the fragments attach before the container is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            VideoHomeContainerFragment container = (VideoHomeContainerFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
            // The feed is the video fragment under the container's page at index 1.
            feed = ((VideoProfileContainerFragment) container.getFragmentAt(1)).videoFragment();
        }
        androidx.recyclerview.widget.RecyclerView list = feed.getBinding().recyclerView;
        // Seeded posts follow the four that ship with the feed, so post index sits at adapter
        // position 4 + index.
        list.scrollToPosition(4 + index);
        // The list is measured and laid out at 480×800 so that it binds the scrolled-to row. The
        // 400 ms of looper time that follows lets pending binds run.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        VideoPostViewHolder holder = (VideoPostViewHolder) list.findViewHolderForAdapterPosition(4 + index);
        // Fails at once if the row found is not the seeded post s<index>.
        assertEquals("s" + index, holder.postData().getItem().getPostId());
        return holder;
    }

    @Test
    public void homeFeedsGiftTagFollowsOnlyAUserNotFollowed() {
        // The tag user on post s0, u1, is already followed, while the tag user on post s1, u2, is
        // not.
        String[] seed = {"'recentGiftTag': {'userId': 'u1', 'followedByMe': true}", "'recentGiftTag': {'userId': 'u2'}"};
        VideoPostViewHolder followed = seededPost(0, seed);
        assertEquals(View.VISIBLE, followed.getBinding2().getRecentGiftTag().getVisibility());
        followed.getBinding2().getRecentGiftTag().performClick();
        // Tapping the tag of a user who is already followed starts no follow.
        assertFalse(feed.presenter.isFollowing());
        VideoPostViewHolder holder = seededPost(1, seed);
        // The event count is taken before the tap, so the first new event is the one the tap logs.
        int events = feed.getAnalyticsManager().getEvents().size();
        holder.getBinding2().getRecentGiftTag().performClick();
        assertTrue(feed.presenter.isFollowing());
        assertEquals("u2", feed.getAnalyticsManager().getEvents().get(events).getParams().get("userId"));
    }

    @Test
    public void homeFeedsLensChipShowsItsLabelAndListsThePostsLenses() {
        // Post s0 carries two lenses, so the sheet's list should hold two rows.
        VideoPostViewHolder holder = seededPost(0, "'snapLenses': [{'id': 'l1', 'name': 'Sunset glow'}, {'id': 'l2', 'name': 'Rain drops'}]");
        assertEquals(View.VISIBLE, holder.getBinding2().getLens().getTvUseLens().getVisibility());
        holder.getBinding2().getLens().getRoot().performClick();
        // Idling runs the fragment transaction that shows the sheet, before the sheet is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        in.calvirio.sharechat.feed.lensmoj.SelectLensBottomSheetFragment sheet = (in.calvirio.sharechat.feed.lensmoj.SelectLensBottomSheetFragment)
                feed.getChildFragmentManager().findFragmentByTag("SelectLensBottomSheetFragment");
        // The sheet is tied to the tapped post, s0.
        assertEquals("s0", sheet.postId);
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) sheet.requireView().findViewById(R.id.lensRv)).getAdapter().getItemCount());
    }

    @Test
    public void homeFeedsLikePlateShowsTheSuccessTitleThenCloses() {
        // Only the success title is configured.
        VideoPostViewHolder holder = seededPost(0, "'likeFeedbackConfig': {'successTitle': 'Thanks!'}");
        ReplayPlateState plate = holder.getBinding2().getReplayPlate();
        assertEquals(View.VISIBLE, plate.getRoot().getVisibility());
        plate.getYesCtaLayout().performClick();
        // 300 ms lets the success state replace the question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Thanks!", plate.getText().getText().toString());
        assertEquals(View.GONE, plate.getNotSureCta().getVisibility());
        assertEquals(View.VISIBLE, plate.getLikeSuccessLottie().getVisibility());
        // After 2500 ms more, 2.8 s after the tap in all, the plate is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, plate.getRoot().getVisibility());
    }

    @Test
    public void homeFeedsAdPostOpensTheAdsPageAndItsOptOutSheet() {
        // The ad data carries only a redirect target for its call to action.
        VideoPostViewHolder holder = seededPost(0, "'adData': {'sharechatAd': {'ctaMeta': {'ctaRedirectUrl': 'https://example.com/ad'}}}");
        assertEquals(View.VISIBLE, holder.getBinding2().getAdContainer().getVisibility());
        holder.getBinding2().getAdCta().performClick();
        // getNextStartedActivity returns null when nothing was started, so a tap that opens no
        // page fails on the next line.
        android.content.Intent page = shadowOf(feed.requireActivity()).getNextStartedActivity();
        // The ads page receives the redirect target in its url extra.
        assertEquals("https://example.com/ad", page.getStringExtra("url"));
        holder.getBinding2().getAdOptOut().performClick();
        // Idling lets the opt-out sheet's fragment transaction run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feed.getChildFragmentManager().findFragmentByTag("AdOptOutBottomSheet") instanceof in.calvirio.sharechat.common.views.reportAd.AdOptOutBottomSheet);
    }

    @Test
    public void loginNudgeRepeatsUntilTheCount() {
        VideoPostViewHolder holder = shownPost(post("p5"));
        // The animation is read back from the nudge's animated view.
        View nudge = holder.getBinding2().getLoginNudge().getAnimatedView();
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 1;
        // Counter 1 is below the limit of 2, so when the animation ends it is set on the nudge
        // again.
        new RepeatingAnimationListener(counter, 2, holder, animation).onAnimationEnd(animation);
        assertSame(animation, nudge.getAnimation());
        counter.element = 2;
        // Counter 2 has reached the limit, so the nudge is left without an animation.
        new RepeatingAnimationListener(counter, 2, holder, animation).onAnimationEnd(animation);
        assertNull(nudge.getAnimation());
        // The first nudge starts after a second.
        animation.reset();
        // An advance of 1000 gives 100 ms steps up to 5 s, which passes the one-second delay.
        runOnMain(c -> new LoginNudgeDelayCoroutine(holder, animation).run(c), 1000);
        assertTrue(animation.hasStarted());
    }

    /**
     * Reads the horizontal guideline's distance from the layout's bottom edge, which is the value
     * the controller either changes or leaves alone.
     */
    private static int guidelineEnd(Guideline guideline) {
        return ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guideEnd;
    }

    /**
     * Builds the controller's layout with host as the context of every view: a horizontal
     * guideline 48 px from the bottom and a 10×10 call-to-action view.
     */
    private AdCtaLayoutBinding ctaIn(android.app.Activity host) {
        ConstraintLayout root = new ConstraintLayout(host);
        View cta = new View(host);
        Guideline guideline = new Guideline(host);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;
        params.guideEnd = 48;
        root.addView(guideline, params);
        root.addView(cta, new ConstraintLayout.LayoutParams(10, 10));
        return new AdCtaLayoutBinding(root, cta, guideline);
    }

    @Test
    public void adCtaFollowsThePlayerBackground() {
        MojVideoPlayerActivity player = Robolectric.buildActivity(MojVideoPlayerActivity.class).setup().get();
        // The style is set before the binding is made, and each controller is built after the
        // style it is checked against.
        player.setBackgroundStyle(BackgroundStyle.SOLID);
        AdCtaLayoutBinding solid = ctaIn(player);
        // The controller is built only for its effect on the binding, and its callback does
        // nothing.
        new AdCtaLayoutController(solid, () -> kotlin.Unit.INSTANCE);
        assertEquals(0, guidelineEnd(solid.getGuideline()));
        player.setBackgroundStyle(BackgroundStyle.WITH_GRADIENT);
        AdCtaLayoutBinding gradient = ctaIn(player);
        new AdCtaLayoutController(gradient, () -> kotlin.Unit.INSTANCE);
        assertEquals(player.getCurrentPosition(), guidelineEnd(gradient.getGuideline()));
        // A host that is no player keeps the layout's value.
        AdCtaLayoutBinding other = ctaIn(activity);
        new AdCtaLayoutController(other, () -> kotlin.Unit.INSTANCE);
        // The value is still 48, as set by ctaIn.
        assertEquals(48, guidelineEnd(other.getGuideline()));
    }
}
