/*
 * Starts the home screen the way the launcher does and checks what a user does there. The flows
 * are the video feeds and their tabs, sign-in from the nudge, the data-saver switch, the streak
 * ring and its sheets, the back stack, the lifecycle, the author's profile, and a settled scroll.
 * home() reads the container from home_container, and feedAt() takes a feed page from its pager.
 * Each page holds a video player and a profile. Settings are read from and seeded into the
 * presenter's shared preferences, and they persist across launches within a test. Timed steps move
 * the paused main looper's clock with idleFor instead of waiting.
 */
package in.calvirio.sharechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.videofeed.VideoHomePresenter;
import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.postLoginPrompts.PostLoginActivity;
import moj.feature.login.SignInSteps;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.common.videoPlayer.VideoCachingService;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import in.calvirio.sharechat.videoplayer.PlaybackHolder;
import in.calvirio.sharechat.videoplayer.VideoPlayerFragment;
import kotlin.Triple;

/** The home feed, as the launcher opens it, and what a user does there. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {

    /**
     * Uses the package's launcher intent, as the launcher would, then drains the main looper so
     * the feeds load before any check.
     */
    private HomeActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static VideoHomeContainerFragment home(HomeActivity activity) {
        return (VideoHomeContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Casts the pager's page at that position to the container that holds a player and a profile.
     */
    private static VideoProfileContainerFragment feedAt(VideoHomeContainerFragment home, int position) {
        return (VideoProfileContainerFragment) home.getFragmentAt(position);
    }

    @Test
    public void launcherShowsTheVideoHomeWithTheForYouFeedPlaying() {
        VideoHomeContainerFragment home = home(launch());
        // Following at 0, for-you at 1, for-you selected.
        assertEquals(2, home.getFeedCount());
        assertEquals(Integer.valueOf(1), home.getCurrentPosition());
        VideoPlayerFragment player = feedAt(home, 1).videoFragment();
        assertNotNull(player);
        assertTrue(player.getBinding().recyclerView.getAdapter().getItemCount() > 0);
        PlaybackHolder playback = player.getPlaybackHolder();
        // The first post, p1, is playing as soon as the home starts.
        assertEquals("p1", playback.getPost().getPostId());
        assertTrue(playback.isPlaying());
    }

    @Test
    public void aSignedOutUserIsNudgedToSignInOnThePostOnScreenAndSignsInWithANumber() {
        VideoPlayerFragment player = feedAt(home(launch()), 1).videoFragment();
        // The nudge sits on the item view of the first post on screen.
        View nudge = player.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.login_nudge);
        assertEquals(View.VISIBLE, nudge.getVisibility());
        // The sign-in helper returns the next started intent, which is checked below to be the
        // post-login screen.
        Intent next = SignInSteps.throughTheNudge(player, "9000000001");
        assertEquals("VideoPlayer_loginNudge", player.navigationUtils.get().getLastLoginRequest().getReferrer());
        // The user backend's user of that number is signed in, the prompt closes, the post-login prompts follow.
        AppComponent component = (AppComponent) ((FullApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // The signed-in user is u1.
        assertEquals("u1", component.authManagerProvider.get().getUser().getUserId());
        assertNull(player.getChildFragmentManager().findFragmentByTag("LoginPromptFragment"));
        assertEquals(PostLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, nudge.getVisibility()); // the signed-in user is nudged no more
    }

    @Test
    public void followingTabLoadsTheFollowingFeedFromThePostOnScreen() {
        HomeActivity activity = launch();
        VideoHomeContainerFragment home = home(activity);
        // Tapping the following tab moves the pager to position 0.
        home.getBinding().getRbtnFollowing().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), home.getCurrentPosition());
        // The following tab's text grows, the for-you tab's shrinks.
        assertEquals(16f * activity.getResources().getDisplayMetrics().scaledDensity,
                home.getBinding().getRbtnFollowing().getTextSize(), 0.01f);
        // The following feed is requested from the post on screen in for-you, p1, as the request's
        // first value.
        Triple<String, String, Boolean> request = home.presenter.getFollowingFeedRequest();
        assertEquals("p1", request.getFirst());
        VideoPlayerFragment following = feedAt(home, 0).videoFragment();
        // The following feed's first post is f1.
        assertEquals("f1", following.getMAdapter().getPostModel(0).getPostId());
    }

    @Test
    public void dataSaverToggleKeepsTheSettingAndExplainsIt() {
        HomeActivity activity = launch();
        VideoHomeContainerFragment home = home(activity);
        assertEquals(View.VISIBLE, home.getBinding().getDataSaverToggle().getVisibility());
        // Toggling writes the setting to the presenter's preferences and shows the nudge with the
        // turned-on title.
        home.getBinding().getDataSaverToggle().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSharedPreferences(VideoHomePresenter.PREFS, Context.MODE_PRIVATE)
                .getBoolean(VideoHomePresenter.KEY_DATA_SAVER, false));
        assertEquals(activity.getString(R.string.data_saver_mode_is_turned_on),
                home.getDataSaverNudgeBinding().getTvTitle().getText().toString());
        // The close mark is for the "enjoy more" nudge only.
        assertEquals(View.GONE, home.getDataSaverNudgeBinding().getIvClose().getVisibility());

        // A new home shows the switch on without taking that as a user's change.
        HomeActivity again = launch();
        // The preference written by the first home survives in the same application. So the second
        // home starts checked, with no change flag set and no nudge shown.
        VideoHomeContainerFragment second = home(again);
        assertTrue(second.getBinding().getDataSaverToggle().isChecked());
        assertFalse(second.getDataSaverToggleChanged());
        assertNull(second.getDataSaverNudgeBinding());
    }

    @Test
    public void watchingFillsTheStreakRingAndTheTargetCountsTheDayOnce() {
        Context app = RuntimeEnvironment.getApplication();
        // Days and target are committed before launch, so the home reads them when it starts.
        app.getSharedPreferences(VideoHomePresenter.PREFS, Context.MODE_PRIVATE).edit()
                .putInt(VideoHomePresenter.KEY_STREAK_DAYS, 3).putLong(VideoHomePresenter.KEY_STREAK_TARGET, 2).commit();
        VideoHomeContainerFragment home = home(launch());
        streak.StreakProgressView ring = home.getStreakBinding().getStreakProgressView();
        assertEquals(View.VISIBLE, home.getStreakBinding().getRoot().getVisibility());

        // With a target of 2 stored, one second of looper time is expected to leave the ring at
        // 180, with the count at 3 and not yet completed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(180f, ring.getProgress(), 0.01f);
        assertEquals("3", ring.getStreakNumber());
        assertFalse(ring.isCompleted());

        // After three seconds in all, the count becomes 4 and the ring completes. The trophy
        // animation state is set, and the stored days rise to 4 only once for the day.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("4", ring.getStreakNumber());
        assertTrue(ring.isCompleted());
        assertEquals(gamification.GamificationAnimState.WITH_TROPHY, home.getGamificationAnimStateFlow().getValue());
        assertEquals(4, app.getSharedPreferences(VideoHomePresenter.PREFS, Context.MODE_PRIVATE).getInt(VideoHomePresenter.KEY_STREAK_DAYS, 0));
    }

    @Test
    public void theHomeBackFromTheBackStackShowsItsTopMenuAndStreakAgain() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(VideoHomePresenter.PREFS, Context.MODE_PRIVATE).edit().putInt(VideoHomePresenter.KEY_STREAK_DAYS, 3).commit();
        HomeActivity activity = launch();
        VideoHomeContainerFragment home = home(activity);
        // Replacing with addToBackStack keeps the home fragment instance but destroys its view.
        // Popping rebuilds the view, and the same instance's bindings must point at the new,
        // attached views.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, new androidx.fragment.app.Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getTopMenuBinding().getRoot().isAttachedToWindow());
        assertTrue(home.getStreakBinding().getRoot().isShown());
    }

    @Test
    public void aFeedPausedUntilTheNextScrollStaysPausedWhenTheAppComesBack() {
        Context app = RuntimeEnvironment.getApplication();
        // The controller is kept so the test can drive the activity through its lifecycle.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(
                HomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerFragment player = feedAt(home(controller.get()), 1).videoFragment();
        // Puts the player into the state the test is about before the app goes to the background
        // and comes back.
        player.setVideoState(true, true, false);
        // A full pause, stop, restart, start and resume cycle, as when the app leaves and returns.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Playback stays off after the resume.
        assertFalse(player.getPlaybackHolder().isPlaying());
    }

    @Test
    public void streakOpensItsSheetWhoseTrophyOpensTheTrophySheetAndLeadsBack() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(VideoHomePresenter.PREFS, Context.MODE_PRIVATE).edit().putInt(VideoHomePresenter.KEY_STREAK_DAYS, 3).commit();
        VideoHomeContainerFragment home = home(launch());
        androidx.fragment.app.FragmentManager fm = home.getChildFragmentManager();
        // Both sheets open in the home's child fragment manager and are found by their tags.
        home.getStreakBinding().getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment streak = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag("StreakHomeBottomSheet");
        assertEquals("3 days streak", ((android.widget.TextView) streak.requireView().findViewById(R.id.tv_streak_days)).getText().toString());
        streak.requireView().findViewById(R.id.trophy_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment trophy = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag("TrophyInfoBottomSheet");
        // The trophy sheet shows the seeded three days.
        assertEquals("Trophy: 3 days in a row", ((android.widget.TextView) trophy.requireView().findViewById(R.id.tv_trophy_title)).getText().toString());
        // Opening the trophy sheet closed the streak sheet.
        assertNull(fm.findFragmentByTag("StreakHomeBottomSheet"));
        trophy.requireView().findViewById(R.id.btn_view_streak).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("TrophyInfoBottomSheet"));
        // View streak closes the trophy sheet and brings the streak sheet back.
        assertNotNull(fm.findFragmentByTag("StreakHomeBottomSheet"));
    }

    @Test
    public void videoPagesToItsAuthorsProfileAndBackReturnsToTheVideo() {
        HomeActivity activity = launch();
        VideoHomeContainerFragment home = home(activity);
        VideoProfileContainerFragment container = feedAt(home, 1);
        container.openProfile("profileIcon");
        shadowOf(Looper.getMainLooper()).idle();
        // The profile that opens belongs to the current post's author, u1.
        assertEquals("u1", container.profileFragment().getProfileUserId());
        // The feeds' pager holds still while the profile shows; the player pauses.
        assertEquals(swipe.SwipeDirection.NONE, home.getViewPager().allowedSwipeDirection);
        assertFalse(container.videoFragment().getPlaybackHolder().isPlaying());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the author's profile unfollowed asks once to follow; leaving anyway returns to the video.
        androidx.fragment.app.DialogFragment prompt = (androidx.fragment.app.DialogFragment) container.profileFragment()
                .getProfileFragment().getChildFragmentManager().findFragmentByTag("FollowPromptBottomSheet");
        ((android.view.ViewGroup) prompt.requireView()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The author's story is unseen: the exit ad shows first, and closing it goes on.
        androidx.fragment.app.Fragment ad = container.profileFragment().getProfileFragment().getChildFragmentManager()
                .findFragmentById(in.calvirio.sharechat.R.id.ads_container);
        ((android.view.ViewGroup) ad.requireView()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the prompt and the ad, the activity is still running and the container is back on
        // its first page, the video.
        assertFalse(activity.isFinishing());
        assertTrue(container.isFirstPageSelected());
        // The pager can swipe again and playback has resumed.
        assertEquals(swipe.SwipeDirection.ALL, home.getViewPager().allowedSwipeDirection);
        assertTrue(container.videoFragment().getPlaybackHolder().isPlaying());
        // On the video, back leaves the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settledScrollPlaysTheNextPostAndTellsTheContainer() throws Exception {
        VideoHomeContainerFragment home = home(launch());
        VideoProfileContainerFragment container = feedAt(home, 1);
        VideoPlayerFragment player = container.videoFragment();
        RecyclerView list = player.getBinding().recyclerView;
        // scrollToPosition takes effect only on layout, hence the measure and layout that follow.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // A new scroll listener receives the idle state directly, as if a scroll had just settled.
        // It picks page 1 and moves playback and the container's current post to p2.
        new in.calvirio.sharechat.videoplayer.VideoScrollListener(player).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, player.getCurrentIndex());
        assertEquals("p2", player.getPlaybackHolder().getPost().getPostId());
        assertEquals("p2", container.presenter.getCurrentPostModel().getPostId());
        assertEquals(1, player.getCurrentPageIndex());
        // The pages beside it are fetched ahead by the caching service, into the cache the player reads first.
        Intent caching = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The neighbours of page 1, p1 and p3 in that order, go to the caching service.
        assertEquals(java.util.Arrays.asList("asset:///videos/p1.mp4", "asset:///videos/p3.mp4"), caching.getStringArrayListExtra("urls"));
        java.io.File video = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "p3.mp4");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(video)) { out.write(new byte[] {1, 2, 3}); }
        String url = android.net.Uri.fromFile(video).toString();
        // Runs the service again with only the local file's URL. startCommand passes flags 0 and
        // start id 1.
        Robolectric.buildService(VideoCachingService.class, caching.putStringArrayListExtra("urls", new java.util.ArrayList<>(java.util.List.of(url)))).create().startCommand(0, 1);
        java.io.File cached = app.duplicatepost.VideoCacheUtil.cacheFile(RuntimeEnvironment.getApplication(), url);
        // The copy lands off the main thread, so the test polls the file for up to 100 rounds of
        // 20 ms.
        for (int i = 0; i < 100 && !cached.exists(); i++) Thread.sleep(20);
        assertEquals(3, cached.length());
        // Once the file is cached, the lookup returns the cached file's URI instead of the given
        // URL.
        assertEquals(android.net.Uri.fromFile(cached).toString(), app.duplicatepost.VideoCacheUtil.cachedOrRemote(RuntimeEnvironment.getApplication(), url));
    }
}
