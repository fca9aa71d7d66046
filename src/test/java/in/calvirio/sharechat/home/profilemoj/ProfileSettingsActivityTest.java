/*
 * Robolectric tests start the profile settings activity with a user id extra, wait until its
 * RecyclerView has an adapter, and click rows by child index after laying the list out. The row
 * order that names() reduces the list to decides which index each test clicks, so a row added or
 * moved shifts those indices. The rows load off the main thread, so rows() drains the main looper
 * until the adapter appears. Server rows come from the trending tag store, set on the generated
 * component before the activity starts, and pickers started for a result are built by hand and
 * their result handed back with receiveResult.
 */
package in.calvirio.sharechat.home.profilemoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import component.AppComponent;
import ecommerce.trending.TrendingTagStore;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.R;
import app.util2.LocaleUtil;
import in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeActivity;
import in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeViewModel;
import in.calvirio.sharechat.home.profilemoj.settings.MobileBadgeConfirmationFragment;
import org.robolectric.shadows.ShadowActivity;
import in.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment;
import in.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity;
import in.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsActivity;
import in.calvirio.sharechat.home.profilemoj.settings.SettingsAdapter;
import in.calvirio.sharechat.home.profilemoj.settings.SettingsItem;
import in.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet;
import app.analytics2.AnalyticsEventsUtil;
import moj.feature.login.numberverify.NumberVerifyActivity;

/** The profile settings screen, opened by its intent: its rows, their clicks, and a missing user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsActivityTest {

    /**
     * Each call reads the current test application's component, so a store set through its
     * provider is the one the screen reads.
     */
    private static AppComponent component() {
        return (AppComponent) ((FullApplication) RuntimeEnvironment.getApplication()).componentManager.generatedComponent();
    }

    /**
     * The user id travels under the "user_id" extra; the missing-user test builds the intent
     * without it.
     */
    private static Intent intent(String userId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("user_id", userId);
    }

    /** Runs the main looper until the rows are shown (the settings load off the main thread). */
    private static List<SettingsItem> rows(ProfileSettingsActivity activity) {
        // The list comes from the activity's binding; its adapter stays null until the rows are
        // shown.
        RecyclerView list = activity.getBinding$sharechat().recyclerView;
        // The deadline uses uptimeMillis, and each pass runs every ready main-looper task; after
        // five seconds with no adapter the test fails with "no rows".
        long end = SystemClock.uptimeMillis() + 5000;
        while (list.getAdapter() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (SystemClock.uptimeMillis() > end) throw new AssertionError("no rows");
            // Yielding gives background threads a turn to post their results between passes.
            Thread.yield();
        }
        return ((SettingsAdapter) list.getAdapter()).getItems();
    }

    private static List<String> names(List<SettingsItem> rows) {
        // Each row becomes one string: an option row gives its option's enum name, a dynamic row
        // its text, and any other row its class's simple name, so rows APP_LANGUAGE and a spacer
        // become ["APP_LANGUAGE", "Spacer"].
        List<String> out = new ArrayList<>();
        for (SettingsItem item : rows) {
            out.add(item instanceof SettingsItem.OptionItem ? ((SettingsItem.OptionItem) item).getOption().name()
                    : item instanceof SettingsItem.DynamicOptionItem ? ((SettingsItem.DynamicOptionItem) item).getText()
                    : item.getClass().getSimpleName());
        }
        return out;
    }

    @Test
    public void unverifiedBadgeRowOpensNumberVerification() {
        // With no server rows set, u1 gets three option rows and a closing spacer, so child 0 is
        // the badge row.
        ProfileSettingsActivity activity = Robolectric.buildActivity(ProfileSettingsActivity.class, intent("u1")).setup().get();
        List<SettingsItem> rows = rows(activity);
        assertEquals(Arrays.asList("MOBILE_VERIFICATION_BADGE", "REFERRAL_ENTRY", "APP_LANGUAGE", "Spacer"), names(rows));
        RecyclerView list = activity.getBinding$sharechat().recyclerView;
        // measure(0, 0) passes UNSPECIFIED specs, and the layout at 1080 by 1920 creates the row
        // views, so getChildAt(0) is the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The click shows the badge sheet, found by its TAG once the looper has run the fragment
        // transaction.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The badge sheet asks first: cancelling opens nothing, confirming goes on to number verification.
        MobileBadgeConfirmationFragment sheet = (MobileBadgeConfirmationFragment)
                activity.getSupportFragmentManager().findFragmentByTag(MobileBadgeConfirmationFragment.TAG);
        sheet.requireView().findViewById(R.id.mobile_badge_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so null here means cancelling
        // started nothing, and each loop pass below reads only its own intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Confirmed, and confirmed again on a second tap after coming back: verification opens each time.
        for (int tap = 0; tap < 2; tap++) {
            // The sheet is looked up by tag again on each pass, so each confirm goes to the sheet
            // that this click showed.
            list.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((MobileBadgeConfirmationFragment) activity.getSupportFragmentManager().findFragmentByTag(MobileBadgeConfirmationFragment.TAG))
                    .requireView().findViewById(R.id.mobile_badge_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(NumberVerifyActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Server rows go at their position when it lies in the list, else at the end; a closing row closes the screen. */
    @Test
    public void webCardRowsArePlacedByPositionAndMayCloseTheScreen() {
        // Two server rows are set before the activity starts: the first at 0 with a payload and a
        // true flag, the second at 7 with neither.
        component().trendingTagStoreProvider.get().setTagItems(Arrays.asList(
                new TrendingTagStore.TagItem("Shop", null, null, "{\"url\":\"https://calvirio.in/shop\"}", 0, true),
                new TrendingTagStore.TagItem("Help", null, null, null, 7, null)));
        ProfileSettingsActivity activity = Robolectric.buildActivity(ProfileSettingsActivity.class, intent("u1")).setup().get();
        List<SettingsItem> rows = rows(activity);
        // Shop takes position 0; Help's 7 lies past the five rows, so it goes at the end but
        // before the spacer, which stays last.
        assertEquals(Arrays.asList("Shop", "MOBILE_VERIFICATION_BADGE", "REFERRAL_ENTRY", "APP_LANGUAGE", "Help", "Spacer"), names(rows));
        RecyclerView list = activity.getBinding$sharechat().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Child 0 is now Shop, and its click finishes the activity at once, with no looper pass
        // before the check.
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The language row opens the picker; a language picked there is the app's, and the settings open the video player tab. */
    @Test
    public void aLanguagePickedOpensTheVideoPlayerTabOnItsFeed() {
        ProfileSettingsActivity activity = Robolectric.buildActivity(ProfileSettingsActivity.class, intent("u1")).setup().get();
        rows(activity);
        RecyclerView list = activity.getBinding$sharechat().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // With no server rows, child 2 is the language row, after the badge and referral rows.
        list.getChildAt(2).performClick();
        // The picker was started for a result; its intent builds LanguageChangeActivity by hand.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        LanguageChangeActivity language = Robolectric.buildActivity(LanguageChangeActivity.class, picker.intent).setup().get();
        ((LanguageChangeViewModel) language.viewModel.getValue()).selectLanguage("hi");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(language.isFinishing());
        // A new LocaleUtil reads the language back, so the choice is kept beyond the picker's own
        // state.
        assertEquals("hi", new LocaleUtil(activity).getAppLanguage());
        // The picker's result code and intent are handed to the settings activity as if it had
        // returned, and that makes it start the video player.
        shadowOf(activity).receiveResult(picker.intent, shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(MojVideoPlayerActivity.class.getName(), tab.getComponent().getClassName());
        // recreate() rebuilds the player; the feed found by tag afterwards must still carry the
        // profile_settings referrer and sit in a parent view.
        MojVideoPlayerActivity player = Robolectric.buildActivity(MojVideoPlayerActivity.class, tab).setup().recreate().get();
        VideoHomeContainerFragment feed = (VideoHomeContainerFragment) player.getSupportFragmentManager().findFragmentByTag("VideoHomeContainerFragment");
        assertEquals("profile_settings", feed.requireArguments().getString("REFERRER"));
        assertNotNull("the re-created player shows its feed", feed.requireView().getParent());
    }

    /** The referral row opens the referral entry sheet; the pick goes back to the screen, which tracks it. */
    @Test
    public void referralRowOpensTheReferralEntrySheet() {
        ProfileSettingsActivity activity = Robolectric.buildActivity(ProfileSettingsActivity.class, intent("u1")).setup().get();
        rows(activity);
        RecyclerView list = activity.getBinding$sharechat().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the referral row.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReferralEntryBottomSheet sheet = (ReferralEntryBottomSheet) activity.getSupportFragmentManager().findFragmentByTag(ReferralEntryBottomSheet.TAG);
        // The sheet's root is a ViewGroup whose third child is the option clicked; the event below
        // names that option in its tag.
        android.view.ViewGroup column = (android.view.ViewGroup) sheet.requireView();
        ((android.widget.TextView) column.getChildAt(2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the pick the sheet is dismissed, so its tag finds nothing.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ReferralEntryBottomSheet.TAG));
        // Only the last tracked event is compared, as a whole, with the referrer and the picked
        // tag; map equality ignores the order of entries.
        List<AnalyticsEventsUtil.Event> events = component().analyticsEventsUtilProvider.get().getEvents();
        assertEquals(new AnalyticsEventsUtil.Event("referral_entry_selected", java.util.Map.of("referrer", "profileSettings", "tag", "Instagram")),
                events.get(events.size() - 1));
    }

    @Test
    public void missingUserIdClosesTheScreen() {
        // Without the user_id extra, the activity is already finishing when setup returns.
        ProfileSettingsActivity activity = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
