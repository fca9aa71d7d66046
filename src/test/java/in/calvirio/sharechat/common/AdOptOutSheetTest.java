/*
 * Shows AdOptOutBottomSheet with and without a parent fragment, and checks which listener it picks
 * up and what its compose view holds. Shown in a fragment's child manager, the sheet takes that
 * fragment as its listener. Shown in a plain activity, its listener stays null and it still opens.
 */
package in.calvirio.sharechat.common;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adoptout.AdOptOutContent;
import adoptout.AdOptOutListener;
import in.calvirio.sharechat.common.views.reportAd.AdOptOutBottomSheet;

/** The ad opt-out sheet takes its listener from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class AdOptOutSheetTest {

    /**
     * Public and static with a default constructor so the fragment manager can recreate it.
     * Implementing AdOptOutListener is all the sheet needs from it.
     */
    public static class AdScreen extends Fragment implements AdOptOutListener {
    }

    @Test
    public void sheetHearsItsParentScreenAndSetsItsContent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdScreen screen = new AdScreen();
        activity.getSupportFragmentManager().beginTransaction().add(screen, "ad").commitNow();
        AdOptOutBottomSheet sheet = new AdOptOutBottomSheet();
        // Showing through the screen's child fragment manager makes the screen the sheet's parent.
        // show commits asynchronously, so the looper is idled before the checks.
        sheet.show(screen.getChildFragmentManager(), "opt-out");
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(screen, sheet.fragmentListener);
        // When the parent fragment supplies the listener, the sheet's other listener stays unset.
        assertNull(sheet.sheetListener);
        assertTrue(sheet.binding.composeView.getContent() instanceof AdOptOutContent);
    }

    @Test
    public void sheetWithoutAParentScreenStillOpens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdOptOutBottomSheet sheet = new AdOptOutBottomSheet();
        sheet.show(activity.getSupportFragmentManager(), "opt-out");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(sheet.fragmentListener);
        assertTrue(sheet.isAdded());
    }
}
