/*
 * Drives the video player fragment, hosted in the home activity, through its helpers under
 * Robolectric. It covers a duet and a share of the first post, the topic tabs that reset the feed,
 * the dialog helper's popup checks and a floating widget's click. Each player test builds the
 * activity anew through player(). Suspend helpers are called through run(), which blocks the test
 * thread until the coroutine ends. The popup test builds the dialog helper from its parts by hand,
 * so its locale, experiment variant, user language, session counts and store come from the test
 * alone.
 */
package in.calvirio.sharechat.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.params.AlibabaDuetParam;
import app.feed2.FeedPostItem;
import app.sharehandler.ShareDestination;
import experimentation.ExperimentationManager;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.home.HomeActivity;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import moj.core.auth.AuthManager;
import moj.core.auth.model.LoggedInUser;
import moj.core.auth.model.UserLanguage;
import moj.library.datastore.datastore.AppDataStore;
import scheduler.SchedulerProvider;
import shareinfo.PostPackageInfo;

/** Examples of the player's helpers: duet and share of the post on screen, and the popup checks. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerHelpersTest {

    /**
     * Lets Java call Kotlin suspend functions: runBlocking gives a coroutine whose continuation is
     * handed to block, so a suspend call written as a lambda over c runs to its end and its result
     * is returned here. An exception thrown by the call comes back out of runBlocking, which is
     * why the tests declare throws Exception.
     */
    private static <T> T run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(continuation));
    }

    /**
     * Starts the home activity with the package's launch intent and runs setup through resume.
     * Idling the main looper lets posted fragment transactions commit; without it findFragmentById
     * could find nothing in home_container. The player is the video fragment of the home
     * fragment's child at index 1.
     */
    private static VideoPlayerFragment player() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoHomeContainerFragment home = (VideoHomeContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        return ((VideoProfileContainerFragment) home.getFragmentAt(1)).videoFragment();
    }

    @Test
    public void duetAndShareCarryThePostOnScreen() throws Exception {
        VideoPlayerFragment player = player();
        // The adapter's first post is the one on screen, so the duet's author, audio and video
        // checked below, and the shared caption and handle, all come from this post.
        FeedPostItem post = player.getMAdapter().getPostModel(0);
        // startDuet is a top-level suspend function called through its file class, so run supplies
        // the continuation c. The duet lands in the camera navigator, whose last duet is read
        // next.
        run(c -> DuetStartCoroutineKt.startDuet(player, player.requireContext(), post, "path/a", "p1", null, c));
        AlibabaDuetParam duet = player.cameraNavigatorLazy.get().getLastDuet();
        assertEquals("u1", duet.getOriginalAuthorId());
        assertEquals("asha", duet.getOriginalAuthorHandle());
        assertEquals("a1", duet.getOriginalPostAudioId());
        assertEquals("asset:///videos/p1.mp4", duet.getOriginalPostVideoUrl());

        // The share goes to the system chooser with the text "Watch this". The expected text below
        // is that text, a newline, the post's caption and then the author's handle after @.
        run(c -> LaunchShareIntentCoroutineKt.launchShareIntent(player, player.requireActivity(), post.getPost(),
                new PostPackageInfo(null), ShareDestination.CHOOSER, "Watch this", true, c));
        // The chooser wraps the real send intent in EXTRA_INTENT, so the text is read from the
        // inner intent and not from the chooser itself.
        Intent chooser = shadowOf(player.requireActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch this\nMorning run by the lake @asha", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void topicTabsSelectATopicAndStartTheFeedOver() {
        VideoPlayerFragment player = player();
        // An ad recorded as shown at position 2; the topic click below must reset it to -1.
        player.getAdDisplayState().onShown(2);
        // The feed shows its posts' topics (Fitness, Food, Dance) as tabs.
        androidx.recyclerview.widget.RecyclerView tabs = player.getView().findViewById(R.id.topic_tabs_recycler_view);
        // Idling lets the tabs' adapter receive its topics before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertTrue(player.getHasPendingSuggestions());
        // A RecyclerView has no child views until it is measured and laid out. Without these two
        // calls findViewHolderForAdapterPosition would have no holder to return for the tab at
        // position 1.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 480, 100);
        // Position 1 is the second tab, Food, whose topic id is food.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("food", player.presenter.getSelectedTopicId());
        assertEquals(-1, player.getAdDisplayState().getShownAt());
        // The feed starts over from its first page, with the topic's posts only.
        assertEquals(0, player.presenter.getCurrentPosition());
        // Only post p2 carries the food topic, so after the reset the adapter holds that one post
        // at position 0.
        assertEquals(1, player.getMAdapter().getItemCount());
        assertEquals("p2", player.getMAdapter().getPostModel(0).getPostId());
    }

    @Test
    public void popupChecksRecordThemselvesAndTheLanguagePromptShowsOnceForHindi() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AuthManager auth = new AuthManager();
        auth.setCurrentUser(new LoggedInUser("u9", new UserLanguage("Hindi", "hi")));
        ExperimentationManager experiments = new ExperimentationManager();
        experiments.setVariant(app.experiments.ExperimentRegistry.nonEnglishAppLangSupportV1, "variant-2");
        VideoPlayerDialogUtil.LocaleUtil locale = new VideoPlayerDialogUtil.LocaleUtil(true, true);
        // The helper is built from its parts: a locale helper made with both flags true, the
        // experiment set to variant-2, a signed-in user whose language is Hindi, prefs built with
        // 2, a store over the app's data store, and a rating session manager built with 1 and 3.
        VideoPlayerDialogUtil util = new VideoPlayerDialogUtil(locale, experiments, new VideoPlayerDialogUtil.GlobalPrefs(2), auth,
                new VideoPlayerDialogUtil.Store(new AppDataStore(context, new SchedulerProvider())),
                new VideoPlayerDialogUtil.RatingSessionManager(1, 3));

        // Nothing checked yet: the rating popup comes first.
        assertEquals(VideoPlayerDialogUtil.PopupType.RATING, run(c -> new LastCheckedPopupCoroutine(util).run(c)));

        // Criteria index 0 is the language popup. For this Hindi user it answers true, uses up the
        // locale prompt and makes APP_LANGUAGE the last checked popup, which the next two asserts
        // confirm.
        VideoPlayerDialogUtil.VideoPlayerResult first = run(c -> new LanguageCriteriaCoroutine(util, 0).run(c));
        assertEquals(new VideoPlayerDialogUtil.VideoPlayerResult.AppLanguagePopupResult(true), first);
        assertFalse(locale.shouldShowLocalePrompt());
        assertEquals(VideoPlayerDialogUtil.PopupType.APP_LANGUAGE, run(c -> new LastCheckedPopupCoroutine(util).run(c)));
        // The prompt was used up.
        assertEquals(new VideoPlayerDialogUtil.VideoPlayerResult.AppLanguagePopupResult(false), run(c -> new LanguageCriteriaCoroutine(util, 0).run(c)));
        // Index 1 asks the app language criteria instead, and gives the plain language result
        // rather than the popup result.
        assertTrue(run(c -> new LanguageCriteriaCoroutine(util, 1).run(c)) instanceof VideoPlayerDialogUtil.VideoPlayerResult.AppLanguageResult);

        // Too few sessions since the last ask: no rating popup.
        assertEquals(new VideoPlayerDialogUtil.VideoPlayerResult.RatingResult(false), run(c -> new RatingCriteriaCoroutine(util).run(c)));
        // After the refused rating check, the helper's own flag also says no popup is to show.
        assertFalse(util.getShouldShowPopup());
    }

    @Test
    public void widgetWithModalDataOpensTheWebDialogOnClick() {
        VideoPlayerFragment player = player();
        // The widget carries only a modal URL. Its click handler gets GlobalScope, the player as
        // host and the widget's data for the video feed, while the two other callbacks do nothing
        // and return Unit.
        app.api.model.FloatingWidgetEntity widget = new app.api.model.FloatingWidgetEntity("w1", null, "https://example.com/modal");
        app.floatingwidget.FloatingWidgetView view = app.floatingwidget.FloatingWidgetView.Companion.attach(player.requireContext(),
                (android.view.ViewGroup) player.getView(), false, widget, s -> kotlin.Unit.INSTANCE, s -> kotlin.Unit.INSTANCE,
                new WidgetClickLambda(widget, kotlinx.coroutines.GlobalScope.INSTANCE, player,
                        new app.floatingwidget.FloatingWidgetData("w1", "video_feed"), player.requireContext()));
        view.performClick();
        // Idling runs the click's posted work, which adds the web dialog to the player's child
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        in.calvirio.sharechat.web.WebViewDialogFragment dialog = null;
        // Picks the web dialog out of the player's child fragments, whatever else sits among them.
        for (androidx.fragment.app.Fragment f : player.getChildFragmentManager().getFragments()) {
            if (f instanceof in.calvirio.sharechat.web.WebViewDialogFragment) {
                dialog = (in.calvirio.sharechat.web.WebViewDialogFragment) f;
            }
        }
        // The dialog receives its page through the ARG_URL argument, which must hold the widget's
        // modal URL.
        assertEquals("https://example.com/modal", dialog.requireArguments().getString("ARG_URL"));
        assertTrue(dialog.getDialog().isShowing());
        // The page is not the app's own, so it gets no native bridge.
        assertNull(shadowOf((android.webkit.WebView) dialog.requireView().findViewById(R.id.web_view)).getJavascriptInterface("Android"));
    }
}
