/*
 * Routes links through HomeActivity as the system would and reads what it started: the React
 * screen with JSON screen data, the live stream activity, or nothing. The open method first checks
 * that the manifest resolves a browsable VIEW intent to HomeActivity, then flattens the started
 * intent into "path referrer title" so each case is one string comparison. Live links also hand
 * stream settings to the component's LiveStreamInteractor asynchronously, so await polls its map.
 * Share-open tracking and notification extras are checked by calling the handler's coroutine
 * classes directly.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.model.LivestreamEndSource;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.home.HomeActivity;
import navigation2.NavigationUtils;
import org.json.JSONObject;
import moj.feature.live_stream_presentation.ui.LiveStreamActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** Links reach the app as VIEW intents; HomeActivity hands them to the deep link handler. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutingTest {

    private final FullApplication app = (FullApplication) RuntimeEnvironment.getApplication();

    private static Intent view(String link) {
        // Browsers add CATEGORY_BROWSABLE to the links they open, and an intent filter only
        // matches if it declares every category the intent carries.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** Opens the link as the host would and returns the path of the React screen it opened, or null. */
    private String open(String link) {
        Intent intent = view(link);
        // Flags of 0 resolve against the manifest's intent filters.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(HomeActivity.class.getName(), resolved.activityInfo.name);
        // Setup runs create through resume, so the link is handled during launch.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Pops the first activity started; null means the link opened nothing.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(NavigationUtils.RN_ACTIVITY, started.getComponent().getClassName());
        try {
            // The screen data extra is JSON whose screenData object holds path and referrer.
            JSONObject event = new JSONObject(started.getStringExtra(NavigationUtils.EXTRA_SCREEN_DATA)).getJSONObject("screenData");
            return event.getString("path") + " " + event.getString("referrer") + " " + started.getStringExtra(NavigationUtils.EXTRA_TITLE);
        } catch (Exception e) {
            // A malformed or missing screen data extra fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void walletLinkFromAnIntentOpensItsScreen() {
        // The link path /wallet/faq/cheers gives the screen path /wallet/faq/cheer; with no
        // referrer parameter the referrer is deeplink.
        assertEquals("/wallet/faq/cheer deeplink Wallet", open("https://calvirio.in/wallet/faq/cheers"));
    }

    @Test
    public void walletBranches() {
        // The referrer query parameter replaces the default one.
        assertEquals("/wallet share Wallet", open("https://calvirio.in/wallet?referrer=share"));
        assertEquals("/wallet/transaction-history/mint deeplink Wallet", open("https://calvirio.in/wallet/transaction-history/mints"));
        // /wallet/hungrygamedemo opens the greedy-game screen with demo=true in its path.
        assertEquals("/wallet/greedy-game?demo=true deeplink Wallet", open("https://calvirio.in/wallet/hungrygamedemo"));
        // A sub-path that matches no branch, or keeps its query string, opens nothing.
        assertNull(open("https://calvirio.in/wallet/unknown"));
        assertNull(open("https://calvirio.in/wallet/faq?referrer=x"));
    }

    /** Turned (re-created), the app does not open the link's screen a second time. */
    @Test
    public void aRecreatedHomeDoesNotOpenTheLinkAgain() {
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, view("https://calvirio.in/wallet?referrer=share")).setup();
        assertNotNull(Shadows.shadowOf(home.get()).getNextStartedActivity());
        // Recreating delivers the same intent again, yet no second screen is started.
        assertNull(Shadows.shadowOf(home.recreate().get()).getNextStartedActivity());
    }

    @Test
    public void leaderboardAndUnknownLinks() {
        // /liveleaderboard and its faq sub-path open the same screen; other sub-paths open none.
        assertEquals("/liveleaderboard deeplink Live Leaderboard", open("https://calvirio.in/liveleaderboard/faq"));
        assertEquals("/liveleaderboard deeplink Live Leaderboard", open("https://calvirio.in/liveleaderboard"));
        assertNull(open("https://calvirio.in/liveleaderboard/rules"));
        // Profile links start nothing on this route.
        assertNull(open("https://calvirio.in/profile/1"));
    }

    /** Opens a live link as the host would: the live stream screen opens with the link. */
    private void openLive(String link) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, view(link)).setup().get();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveStreamActivity.class.getName(), started.getComponent().getClassName());
        // The full link, query included, is passed to the live stream screen.
        assertEquals(link, started.getStringExtra("live_stream_link"));
    }

    @Test
    public void liveLinkUpdatesTheStreamSettingsBySource() throws Exception {
        AppComponent component = (AppComponent) app.componentManager.generatedComponent();
        LiveStreamInteractor interactor = component.liveStreamInteractorProvider.get();
        // A title makes hasCaption true; this link never sets an audio track.
        openLive("https://calvirio.in/live/s1?userId=u1&title=Hi");
        // notifId together with communityNotifId marks a notification source, and the community id
        // becomes the notification link; with no title there is no caption.
        openLive("https://calvirio.in/live/s2?userId=u2&notifId=n&communityNotifId=c");
        // Only notifId: still the deep link source, reporting the whole link.
        openLive("https://calvirio.in/live/s3?notifId=n");
        LiveStreamInteractor.StreamSettings first = await(interactor, "s1");
        assertEquals("LIVE_FEED_FROM_DEEPLINK", first.getSourceOfRequest());
        assertEquals("u1", first.getUserId());
        assertEquals(true, first.getHasCaption());
        assertEquals(false, first.getHasAudioTrack());
        assertEquals("https://calvirio.in/live/s1?userId=u1&title=Hi", first.getNotificationLink());
        LiveStreamInteractor.StreamSettings second = await(interactor, "s2");
        assertEquals("LIVE_FEED_FROM_NOTIFICATION", second.getSourceOfRequest());
        assertEquals("c", second.getNotificationLink());
        assertEquals(false, second.getHasCaption());
        assertEquals("LIVE_FEED_FROM_DEEPLINK", await(interactor, "s3").getSourceOfRequest());
    }

    private static LiveStreamInteractor.StreamSettings await(LiveStreamInteractor interactor, String streamId) throws InterruptedException {
        // Settings arrive asynchronously; polls for up to five seconds, 100 rounds of 50 ms.
        for (int i = 0; i < 100 && !interactor.getSettingsByStream().containsKey(streamId); i++) {
            Thread.sleep(50);
        }
        LiveStreamInteractor.StreamSettings settings = interactor.getSettingsByStream().get(streamId);
        assertNotNull(settings);
        return settings;
    }

    @Test
    public void shareOpenTrackingAndNotificationExtras() throws Exception {
        AppComponent component = (AppComponent) app.componentManager.generatedComponent();
        DeepLinkHandler handler = component.deepLinkHandlerProvider.get();
        // ObjectRef is the box Kotlin uses for a captured mutable local; here it carries the
        // NOTIFICATION source into the coroutine.
        kotlin.jvm.internal.Ref.ObjectRef<LivestreamEndSource> source = new kotlin.jvm.internal.Ref.ObjectRef<>();
        source.element = LivestreamEndSource.NOTIFICATION;
        moj.feature.login.SignInSteps.withNumber();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new OpenLinkLaunchCoroutine(handler, "https://calvirio.in/post/1?referrer=whatsapp", "hi", "link", source).invoke(c));
        // The share open can't wait for a batch: it goes to the event backend at once, with where it came from.
        backend.InMemoryEventService events = (backend.InMemoryEventService) component.eventServiceProvider.get();
        // Polls for up to two seconds until the event service has received a call.
        for (int i = 0; i < 100 && events.getReceived().isEmpty(); i++) Thread.sleep(20);
        String sent = events.getReceived().get(0).getBody().toString();
        // The body carries the referrer from the link's query, the source passed in, and the post
        // id taken from the path.
        assertTrue(sent, sent.contains("whatsapp") && sent.contains("NOTIFICATION") && sent.contains("\"postId\":\"1\""));
        // Both ids or neither; the link is always written.
        Intent intent = new Intent();
        // With an empty community id, neither the notification id n1 nor a click id is written.
        new LiveStreamNotificationExtrasSetter("", null, "n1", "").invoke(intent);
        assertNull(intent.getStringExtra("notification_notifId"));
        assertEquals(false, intent.hasExtra("L0_CLICK_ID"));
        assertEquals(true, intent.hasExtra("live_stream_link"));
        // The same intent is reused: with all four values set, the community notification id and
        // the click id are both written.
        new LiveStreamNotificationExtrasSetter("c1", "l", "n1", "cn1").invoke(intent);
        assertEquals("cn1", intent.getStringExtra("notification_communityNotifId"));
        assertEquals("c1", intent.getStringExtra("L0_CLICK_ID"));
    }

    @Test
    public void referrerDefaultsToDeeplink() {
        // With no referrer parameter the default is returned; otherwise the parameter's value.
        assertEquals("deeplink", DeepLinkHandler.extractReferrer("https://calvirio.in/wallet"));
        assertEquals("push", DeepLinkHandler.extractReferrer("https://calvirio.in/wallet?referrer=push"));
    }
}
