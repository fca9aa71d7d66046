/*
 * Shows the post report bottom sheet over the fragment launcher activity and drives it through its
 * views. The show helper builds the sheet from the companion factory and swaps its submit listener
 * for one that records every report. It then pumps the main looper so the dialog is created. The
 * row helper lays out the reason list so a row can be clicked. One test files a plain reason
 * directly; the other walks the free-text path for an ad.
 */
package in.calvirio.sharechat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.profilereport.PostMenuListener;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;
import in.calvirio.sharechat.common.views.sharingBottomSheet.post.PostReportBottomSheetFragment;
import moj.core.ui.databinding.FragmentReportBinding;

/** The post report sheet, shown over a Hilt host: picking a reason files a report and closes it. */
@RunWith(RobolectricTestRunner.class)
public class PostReportSheetTest {

    /**
     * Every report the sheet submits, in order; an empty list means nothing was filed.
     */
    private final List<PostMenuListener> sent = new ArrayList<>();

    private PostReportBottomSheetFragment show(FragmentLauncherActivity host, boolean isAd) {
        PostReportBottomSheetFragment sheet = PostReportBottomSheetFragment.PostReportBottomSheetFragmentCompanion
                .newInstance("p1", "feed_menu", null, "@maker", true, isAd);
        // Set before show so the recording listener is in place when a reason is picked.
        sheet.submitListener = sent::add;
        sheet.show(host.getSupportFragmentManager(), sheet.tag);
        // show only queues a transaction; idling the main looper runs it so the binding exists.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static View row(FragmentReportBinding binding, int position) {
        RecyclerView list = binding.reasonList;
        // Width is fixed at 600 and height left unspecified so every row is measured and laid out,
        // which findViewHolderForAdapterPosition needs in order to return a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 600, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aReasonFilesThePostReportAndClosesTheSheet() {
        FragmentLauncherActivity host = Robolectric.buildActivity(FragmentLauncherActivity.class).setup().get();
        PostReportBottomSheetFragment sheet = show(host, false);
        FragmentReportBinding binding = sheet.getBinding();
        assertEquals("Report post", binding.headerText.getText().toString());
        // The profile-only reason is left out of a post's list.
        assertEquals(5, binding.reasonList.getAdapter().getItemCount());

        row(binding, 0).performClick();
        // Idled so any posted dismissal and listener call finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        PostMenuListener report = sent.get(0);
        assertEquals("p1", report.postId);
        assertEquals("Spam", report.reportId);
        // A reason picked straight from the list carries an empty free text, not null.
        assertEquals("", report.freeText);
        assertNull(report.userId);
        assertTrue(report.blockStatus);
        assertFalse(report.isAd);
        // After filing, the sheet is no longer added, so it has removed itself.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theOtherReasonAsksForTextBeforeFilingAnAdReport() {
        FragmentLauncherActivity host = Robolectric.buildActivity(FragmentLauncherActivity.class).setup().get();
        PostReportBottomSheetFragment sheet = show(host, true);
        FragmentReportBinding binding = sheet.getBinding();
        assertEquals("Report ad", binding.headerText.getText().toString());

        // Position 4 is the last of the five reasons, the one that opens the text field instead of
        // filing.
        row(binding, 4).performClick();
        assertTrue(sent.isEmpty());
        assertEquals(View.GONE, binding.reasonList.getVisibility());
        assertEquals(View.VISIBLE, binding.freeTextInput.getVisibility());
        binding.freeTextInput.setText("misleading offer");
        // The submit button files the typed text together with that reason, and the ad flag given
        // to the factory carries through to the report.
        binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Something else", sent.get(0).reportId);
        assertEquals("misleading offer", sent.get(0).freeText);
        assertTrue(sent.get(0).isAd);
    }
}
