/*
 * Puts the lens page into a real home activity and checks it through its binding, its view model
 * and the camera navigator it calls. open() passes a lens id and a fallback name as arguments,
 * commits the page at once and drains the looper. This lets the lens load and fill the header, the
 * toolbar subtitle and the post ids. The other tests cover the permission result, the app bar's
 * scroll offset, the lens sheet, the activity it starts, and the empty-id case.
 */
package in.calvirio.sharechat.feed.lensmoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.analytics2.AnalyticsEventsUtil;
import app.model.SourceReferrer;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;
import sharechat.library.cvo.SnapLens;
import in.calvirio.sharechat.home.HomeActivity;

/** Example of the lens page: its header, its favourite, the camera it opens and its collapsing bar. */
@RunWith(RobolectricTestRunner.class)
public class MojLensFragmentTest {

    /**
     * A fresh home activity per test. Pages are swapped into its home_container.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /**
     * commitNow attaches the page immediately, and the idle that follows lets the lens data post
     * back before any assertion.
     */
    private MojLensFragment open(String lensId) {
        MojLensFragment page = new MojLensFragment();
        Bundle args = new Bundle();
        args.putString("LENS_ID", lensId);
        args.putString("LENS_NAME", "Asked name");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void pageShowsTheLensAndKeepsItsFavourite() {
        MojLensFragment page = open("l1");
        assertEquals("Sunset glow", page.getBinding().getVsLensFeedHeader().getTvLensTitle().getText().toString());
        assertEquals("1.2K Plays", page.getBinding().getToolbarView().getTvToolbarSubtitle().getText().toString());
        assertEquals(View.VISIBLE, page.getBinding().getVsLensFeedHeader().getHeader().getVisibility());
        // The view model's state lists the lens's two post ids.
        assertEquals(2, page.getViewModel().getState().getValue().getPostIds().size());

        // After the looper drains, the favourite button's text switches to the favourited string.
        page.getBinding().getVsLensFeedHeader().getTvLensFavourite().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.favorited_lens), page.getBinding().getVsLensFeedHeader().getTvLensFavourite().getText().toString());
        // A new page of the same lens finds it favourited.
        assertTrue(open("l1").getViewModel().getState().getValue().isFavourite());
    }

    @Test
    public void cameraOpensWithTheLensOnlyOnceStorageMayBeRead() {
        MojLensFragment page = open("l1");
        // Both calls pass empty permission and result arrays. Only the permissions granted in
        // between differ, so the outcome follows the permissions the app holds at the time, not
        // the arrays.
        page.onRequestPermissionsResult(1001, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permissions, a toast asks for storage and no camera request is made.
        assertEquals(activity.getString(R.string.storage_permission_moj), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.cameraNavigator.getCameraRequests());

        Application app = RuntimeEnvironment.getApplication();
        // Granting both media permissions lets the same call open the camera with the page's lens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        page.onRequestPermissionsResult(1001, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("l1", page.cameraNavigator.getLastLens().getId());
    }

    @Test
    public void collapsedBarShowsTheTitleAndAnUnknownLensKeepsTheAskedName() {
        // The lens "unknown" yields no lens data, so the title falls back to the name passed in
        // the arguments.
        MojLensFragment page = open("unknown");
        assertEquals("Asked name", page.getBinding().getVsLensFeedHeader().getTvLensTitle().getText().toString());
        // The play count is empty, so the subtitle stays hidden when the bar collapses.
        page.onOffsetChanged(null, -page.getBinding().getVsLensFeedHeader().getHeader().getHeight());
        assertEquals(View.VISIBLE, page.getBinding().getToolbarView().getTvToolbarTitle().getVisibility());
        assertEquals(View.GONE, page.getBinding().getTvUseLens().getVisibility());
        // An offset of -1 is short of fully collapsed, so the title hides again and the use-lens
        // button returns. Refresh is disabled at this partial offset.
        page.onOffsetChanged(null, -1);
        assertEquals(View.GONE, page.getBinding().getToolbarView().getTvToolbarTitle().getVisibility());
        assertEquals(View.VISIBLE, page.getBinding().getTvUseLens().getVisibility());
        assertFalse(page.getBinding().getSwipeRefreshLayoutLensFeed().isEnabled());
    }

    @Test
    public void lensPickedInThePostsSheetOpensItsPage() {
        java.util.ArrayList<SnapLens> lenses = new java.util.ArrayList<>(java.util.List.of(new SnapLens("l2", "Rain drops")));
        // The sheet gets the post id, the lenses to list, and a referrer whose second value is
        // expected to come back as the page's origin.
        SelectLensBottomSheetFragment.Companion.show(activity.getSupportFragmentManager(), "p4", lenses, new SourceReferrer("videoFeed", "lensIcon"));
        shadowOf(Looper.getMainLooper()).idle();
        SelectLensBottomSheetFragment sheet = (SelectLensBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectLensBottomSheetFragment");
        RecyclerView list = sheet.getView().findViewById(R.id.lensRv);
        // measure(0, 0) means UNSPECIFIED in both directions. The 400 by 400 layout binds the
        // first row so it can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The last recorded event is the one the click just made.
        AnalyticsEventsUtil.Event event = sheet.mAnalyticsEventsUtil.getEvents().get(sheet.mAnalyticsEventsUtil.getEvents().size() - 1);
        assertEquals("l2", event.getParams().get("lensId"));
        assertEquals("bottomSheet", event.getParams().get("component"));
        // The click starts an activity. Its intent is built into a launcher activity, which hosts
        // the lens page with its class name as the tag.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        FragmentLauncherActivity host = Robolectric.buildActivity(FragmentLauncherActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MojLensFragment page = (MojLensFragment) host.getSupportFragmentManager().findFragmentByTag(MojLensFragment.class.getName());
        // The title matches the name of the SnapLens handed to the sheet.
        assertEquals("Rain drops", page.getBinding().getVsLensFeedHeader().getTvLensTitle().getText().toString());
        assertEquals("lensIcon", page.getViewModel().getOrigin());
    }

    @Test
    public void pageWithoutALensLeaves() {
        // A null lens id makes the host activity finish.
        open(null);
        assertTrue(activity.isFinishing());
    }
}
