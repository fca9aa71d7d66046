/*
 * Drives the music page inside a real home activity under Robolectric. The page is mounted with an
 * audio id and name as arguments, its first child must show the name, and the presenter action
 * must make its second child visible. A call-to-action click with a parsed web card must then
 * start the in-app browser and add exactly one analytics event. That event carries the page's own
 * screen name and the source string passed by the caller. The fragment must be committed and the
 * main looper idled before its view is read.
 */
package in.calvirio.sharechat.videoplayer.musicfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics2.AnalyticsEventsUtil;
import in.calvirio.androidcommon.sharechatbrowser.activity.InAppBrowserActivity;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.home.HomeActivity;
import sharechat.library.cvo.WebCardObject;

/** Example of the music page: its audio, its loader, and its call to action. */
@RunWith(RobolectricTestRunner.class)
public class MojMusicFragmentTest {

    @Test
    public void ctaOpensTheCardAndIsReportedWithThePagesScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MojMusicFragment page = new MojMusicFragment();
        Bundle args = new Bundle();
        args.putString("KEY_AUDIO_ID", "a1");
        args.putString("KEY_AUDIO_NAME", "Lake song");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, page).commitNow();
        // Idling the main looper runs the work the fragment posted while attaching, so the view
        // read next is fully built.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) page.getView();
        assertEquals("Lake song", ((TextView) root.getChildAt(0)).getText().toString());

        new FragmentPresenterAction(page).invoke();
        assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());

        AnalyticsEventsUtil analytics = page.getAnalyticsManager();
        // The count is taken right before the click, so the last assertion proves the click added
        // one event, not events logged during setup.
        int before = analytics.getEvents().size();
        // Setup may start other activities, so they are cleared first; the next started activity
        // read below can then only be the browser launch.
        shadowOf(activity).clearNextStartedActivities();
        page.onCtaClicked(WebCardObject.parse("{\"url\":\"https://x.example/a\",\"referrer\":\"music\"}"), "audioCta");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), opened.getComponent().getClassName());
        AnalyticsEventsUtil.Event event = analytics.getEvents().get(analytics.getEvents().size() - 1);
        assertEquals("audio_cta", event.getName());
        // The screen name is the page's own, musicFeed, while the source echoes the second
        // argument given to onCtaClicked.
        assertEquals("musicFeed", event.getParams().get("screen"));
        assertEquals("audioCta", event.getParams().get("source"));
        assertEquals(before + 1, analytics.getEvents().size());
    }
}
