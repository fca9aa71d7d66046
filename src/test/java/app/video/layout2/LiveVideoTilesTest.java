/*
 * Drives a live stream tile presenter and a network-strength indicator on a Robolectric activity
 * and checks the views they build. The tile test attaches twice into one ConstraintLayout host and
 * checks the single binding layout, the remote view's white background and its parent constraints.
 * It then disposes, destroys and attaches again, in that order, so the last attach has to build a
 * new binding after onDestroy cleared the old one. The strength test sends type strings with a
 * visibility flag, reads each bar's background tint, and toggles PIP to check that visibility
 * follows the flag from the last update.
 */
package app.video.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import in.calvirio.livestream.video.resources.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A live stream tile as its grid would use it: attach a participant's remote view, then tear down. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTilesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity and the
     * two tests share no hosts or views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void attachFillsTheHostWithTheRemoteViewOnce() {
        ConstraintLayout host = new ConstraintLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        ExoPlayerViewPresenter tile = new ExoPlayerViewPresenter(new ExoPlayerViewDelegate());
        View remote = new View(activity);
        // The first attach passes a throwaway view, and the second attach, with the remote view,
        // has to replace it.
        tile.attach(host, () -> new View(activity), id -> null, () -> kotlin.Unit.INSTANCE);
        tile.attach(host, () -> remote, id -> null, () -> kotlin.Unit.INSTANCE);
        // Repeated attaches leave one binding layout in the host, holding the remote view.
        assertEquals(1, host.getChildCount());
        ConstraintLayout binding = (ConstraintLayout) host.getChildAt(0);
        // The remote view sits inside the binding layout, not directly in the host.
        assertSame(remote.getParent(), binding);
        // 0xFFFFFFFF is opaque white as an ARGB int; the cast throws ClassCastException if the
        // background is not a ColorDrawable.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) remote.getBackground()).getColor());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) remote.getLayoutParams();
        // Only the top and end constraints are checked, and both must point at PARENT_ID.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.topToTop);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.endToEnd);

        // dispose removes the binding layout from the host.
        tile.dispose();
        assertEquals(0, host.getChildCount());
        tile.onDestroy();
        // After onDestroy the delegate holds no binding at all.
        assertNull(tile.exoPlayerViewDelegate.binding);
        tile.attach(host, () -> new View(activity), id -> null, () -> kotlin.Unit.INSTANCE);
        // assertNotSame shows that this attach built a new binding layout instead of reusing the
        // one from before onDestroy.
        assertNotSame(binding, host.getChildAt(0));
    }

    private int tint(View bar) {
        // Reads a bar's color from its background tint list; a bar with no tint list throws
        // NullPointerException here.
        return bar.getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void networkStrengthTintsTheBarsByType() {
        NetworkStrengthView view = new NetworkStrengthView(activity);
        int red = ContextCompat.getColor(activity, R.color.red);
        int white = ContextCompat.getColor(activity, R.color.white);
        // For "poor", bar2 is expected red and bar3 white.
        view.setNetworkStrength("poor", true);
        assertEquals(red, tint(view.binding.bar2));
        assertEquals(white, tint(view.binding.bar3));
        view.setNetworkStrength("excellent", true);
        assertEquals(ContextCompat.getColor(activity, R.color.green), tint(view.binding.bar4));
        // An unknown type is kept but leaves the bars as they were.
        view.setNetworkStrength("weird", false);
        assertEquals("weird", view.getNetworkStrengthType());
        assertEquals(ContextCompat.getColor(activity, R.color.green), tint(view.binding.bar4));
        // PIP hides it; leaving PIP shows it only if the last update asked for it.
        view.setPIPModeVisibility(true);
        view.setPIPModeVisibility(false);
        assertEquals(View.GONE, view.getVisibility());
        // "bad" with the visible flag set: after leaving PIP the view shows again, and bar2 turns
        // white where "poor" made it red.
        view.setNetworkStrength("bad", true);
        view.setPIPModeVisibility(false);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(red, tint(view.binding.bar1));
        assertEquals(white, tint(view.binding.bar2));
    }
}
