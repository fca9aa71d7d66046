/*
 * Shows the report-submitted sheet on a home activity under the tag "submitted". Its arguments
 * carry a user id, a handle, the block status, block extras holding the post id, and an ad flag.
 * After the looper idles, tests read the sheet's binding to see how the arguments shaped the
 * views, then check which sheets the manager holds after a click.
 */
package in.calvirio.sharechat.moj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.calvirio.sharechat.home.HomeActivity;
import in.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet;

/** The report-submitted sheet over the running app: block state from its arguments, track opens the received sheet. */
@RunWith(RobolectricTestRunner.class)
public class ReportSubmittedSheetTest {

    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final FragmentManager manager = activity.getSupportFragmentManager();

    private ReportSubmittedBottomSheet show(boolean blocked, boolean isAd) {
        Bundle extras = new Bundle();
        // The post id is nested inside the USER_BLOCK_EXTRAS bundle, not set at the top level, and
        // getPostId still returns it.
        extras.putString("POST_ID", "p1");
        Bundle args = new Bundle();
        args.putString("USER_ID", "u1");
        args.putString("HANDLE_NAME", "asha");
        args.putBoolean("BLOCK_STATUS", blocked);
        args.putBundle("USER_BLOCK_EXTRAS", extras);
        args.putBoolean("is_ad", isAd);
        ReportSubmittedBottomSheet sheet = new ReportSubmittedBottomSheet();
        sheet.setArguments(args);
        sheet.show(manager, "submitted");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void blockedAuthorShowsUnblockAndTrackOpensTheReceivedSheet() {
        ReportSubmittedBottomSheet sheet = show(true, false);
        assertEquals("p1", sheet.getPostId());
        // With BLOCK_STATUS true, the button offers "Unblock" and is visible.
        assertEquals("Unblock", sheet.binding.blockButton.getText().toString());
        assertEquals(View.VISIBLE, sheet.binding.blockButton.getVisibility());

        // Tracking swaps one sheet for another: after one idle, "submitted" is gone and a sheet
        // tagged "ReportReceivedBottomSheet" is present.
        sheet.binding.reportTrackView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.findFragmentByTag("submitted"));
        assertNotNull(manager.findFragmentByTag("ReportReceivedBottomSheet"));
    }

    @Test
    public void anAdHasNoBlockButtonAndCancelCloses() {
        ReportSubmittedBottomSheet sheet = show(false, true);
        // For an ad, the block button is hidden, yet its text still follows the block status and
        // reads "Block" for false.
        assertEquals(View.GONE, sheet.binding.blockButton.getVisibility());
        assertEquals("Block", sheet.binding.blockButton.getText().toString());
        sheet.binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.findFragmentByTag("submitted"));
    }
}
