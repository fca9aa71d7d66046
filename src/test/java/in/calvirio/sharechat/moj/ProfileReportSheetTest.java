/*
 * Shows the profile report sheet through its companion's show method on a home activity, with
 * profile id "u7" and a callback that records "done". The report service from the app component is
 * an in-memory one; the tests read its received reports and switch it offline. Analytics events
 * are read from the same component. show idles the looper and takes the newest fragment in the
 * manager as the sheet. reason lays out the reason list and finds a row by its label.
 */
package in.calvirio.sharechat.moj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.InMemoryProfileReportService;
import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import in.calvirio.sharechat.home.HomeActivity;
import in.calvirio.sharechat.moj.reportDialog.MojProfileReportBottomSheet;

/** The profile report sheet (a library piece: nothing in the app opens it yet), as its companion shows it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileReportSheetTest {

    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final FragmentManager manager = activity.getSupportFragmentManager();
    /**
     * Every field is initialised per test instance, so each test gets its own activity, manager
     * and done list.
     */
    private final InMemoryProfileReportService service = (InMemoryProfileReportService)
            ((AppComponent) ((FullApplication) RuntimeEnvironment.getApplication()).generatedComponent()).profileReportServiceProvider.get();
    private final List<String> done = new ArrayList<>();

    private MojProfileReportBottomSheet show() {
        MojProfileReportBottomSheet.Companion.show(MojProfileReportBottomSheet.Companion, manager, "u7",
                (ev0.Function0<Object>) () -> done.add("done"));
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the sheet being the last fragment in the manager's list once the show
        // transaction has run.
        return (MojProfileReportBottomSheet) manager.getFragments().get(manager.getFragments().size() - 1);
    }

    private static TextView reason(MojProfileReportBottomSheet sheet, String label) {
        RecyclerView list = sheet.getBinding().reasonList;
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // Checks every adapter position in turn. It returns null when no row has the label, which
        // the "Violence" assertion relies on.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            if (row.getText().toString().equals(label)) return row;
        }
        return null;
    }

    @Test
    public void aReasonReportsTheProfileAndTheCallerIsTold() {
        MojProfileReportBottomSheet sheet = show();
        // Only the reasons that fit a profile are offered.
        assertNull(reason(sheet, "Violence"));
        reason(sheet, "Spam").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A plain reason is sent with an empty free-text field.
        assertEquals(List.of(new InMemoryProfileReportService.Report("u7", "Spam", "")), service.getReceived());
        assertEquals(List.of("done"), done);
        // After a successful report, the callback has run exactly once and the sheet has been
        // removed.
        assertFalse(sheet.isAdded());
        // The sheet's engagement reaches the app's tracker.
        sheet.trackEngagement("reported", "profile", "u7");
        app.analytics2.AnalyticsEventsUtil analytics = ((AppComponent) ((FullApplication) RuntimeEnvironment.getApplication()).generatedComponent()).analyticsEventsUtilProvider.get();
        // The parameters are copied into a TreeMap so that the string lists keys in sorted order
        // and the comparison does not depend on map order. The third argument to trackEngagement
        // appears under "referrer".
        assertEquals("{action=reported, referrer=u7, source=profile}", new java.util.TreeMap<>(analytics.getEvents().get(analytics.getEvents().size() - 1).getParams()).toString());
    }

    @Test
    public void otherAsksForTextAndARefusedReportIsShownAsAnError() {
        MojProfileReportBottomSheet sheet = show();
        reason(sheet, "Something else").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet.getBinding().freeTextInput.getVisibility());

        // Taking the service offline before submitting makes the report fail.
        service.setOffline(true);
        sheet.getBinding().freeTextInput.setText("fake account");
        sheet.getBinding().submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A refused report records nothing and shows the generic error toast. The callback never
        // runs, yet the sheet still closes.
        assertEquals(0, service.getReceived().size());
        assertEquals(activity.getString(in.calvirio.video.lite.R.string.oopserror), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), done);
        assertFalse(sheet.isAdded());
    }
}
