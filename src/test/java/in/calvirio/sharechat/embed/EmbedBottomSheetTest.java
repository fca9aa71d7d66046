/*
 * Opens the embed sheet over a real home activity and checks it through three things: its binding,
 * the system clipboard and the analytics events the app records. show() goes through the sheet's
 * launcher, drains the main looper so the fragment transaction commits, then looks the sheet up by
 * its tag. events() reaches the same analytics instance the app writes to, through the
 * application's generated component. The newest event is the last one in its list.
 */
package in.calvirio.sharechat.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.analytics2.AnalyticsEventsUtil;
import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.home.HomeActivity;

/** The embed sheet over the running app: shows a post's code, copies it, and tracks what was done. */
@RunWith(RobolectricTestRunner.class)
public class EmbedBottomSheetTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh, fully
     * set-up activity.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private List<AnalyticsEventsUtil.Event> events() {
        AppComponent component = (AppComponent) ((FullApplication) activity.getApplication()).componentManager.generatedComponent();
        return component.analyticsEventsUtilProvider.get().getEvents();
    }

    private EmbedBottomSheet show(String postId) {
        EmbedBottomSheet.Launcher.show(activity.getSupportFragmentManager(), postId, "profile");
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no sheet was added or it has already been removed.
        return (EmbedBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("EmbedBottomSheet");
    }

    @Test
    public void copyPutsThePostsEmbedCodeOnTheClipboard() {
        EmbedBottomSheet sheet = show("p42");
        String code = sheet.binding.embedCodeText.getText().toString();
        assertEquals(EmbedViewModel.formatEmbedCode("p42"), code);

        // Copying also dismisses the sheet, which the null lookup below checks.
        sheet.binding.copyCodeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("EmbedBottomSheet"));
        List<AnalyticsEventsUtil.Event> events = events();
        // The copy is recorded with the action param set to "copy code".
        assertEquals("copy code", events.get(events.size() - 1).getParams().get("action"));
    }

    @Test
    public void cancelIsTrackedAndABlankPostClosesAtOnce() {
        show("p7").binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<AnalyticsEventsUtil.Event> events = events();
        assertEquals("cancel", events.get(events.size() - 1).getParams().get("action"));

        // With a whitespace-only post id, the check passes whether the sheet was never added or
        // was added and then removed.
        EmbedBottomSheet blank = show(" ");
        assertFalse(blank != null && blank.isAdded());
    }
}
