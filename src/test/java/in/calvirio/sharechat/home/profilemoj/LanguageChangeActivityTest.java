/*
 * Stores an app language, opens the language screen from its intent under Robolectric, and reads
 * the loaded state from its view model. It can also tap the toolbar to close the screen. One case
 * checks that the stored language is selected by its index in the offered list, and the other that
 * an unoffered code falls back to the first entry.
 */
package in.calvirio.sharechat.home.profilemoj;

import static org.junit.Assert.assertEquals;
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

import java.util.Arrays;

import app.profile.settings.LanguageChangeState;
import app.util2.LocaleUtil;
import in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeActivity;
import in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeViewModel;

/** The language picker, opened by its intent: the app's languages load with the picked one selected. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeActivityTest {

    /**
     * A non-null picked is stored before the activity is built, so the screen reads it when it is
     * created. When close is set, the helper taps the toolbar's first child and requires the
     * activity to be finishing.
     */
    private static LanguageChangeState open(String picked, boolean close) {
        Context app = RuntimeEnvironment.getApplication();
        if (picked != null) new LocaleUtil(app).setAppLanguage(picked);
        LanguageChangeActivity activity = Robolectric.buildActivity(LanguageChangeActivity.class,
                new Intent(app, LanguageChangeActivity.class)).setup().get();
        // Runs queued main-looper work so the state holds the loaded list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        LanguageChangeState state = (LanguageChangeState) ((LanguageChangeViewModel) activity.viewModel.getValue()).getState().getValue();
        if (close) {
            activity.binding.toolbar.getChildAt(0).performClick();
            assertTrue(activity.isFinishing());
        }
        return state;
    }

    @Test
    public void languagesLoadWithThePickedOneSelectedAndCloseButtonCloses() {
        LanguageChangeState state = open("ta", true);
        assertEquals(Arrays.asList("en", "hi", "mr", "bn", "ta", "te"), state.getLanguages());
        // "ta" is at position 4 of the six codes, counting from 0.
        assertEquals(4, state.getSelectedIndex());
    }

    @Test
    public void aLanguageTheAppLacksSelectsTheFirst() {
        // "xx" is not among the offered codes, so index 0 ("en") is selected.
        assertEquals(0, open("xx", false).getSelectedIndex());
    }
}
