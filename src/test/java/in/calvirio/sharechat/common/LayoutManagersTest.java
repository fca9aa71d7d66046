/*
 * Exercises the shared layout managers and the constraint layout that can swallow touches. The
 * list helper gives a manager a real RecyclerView laid out at a fixed size, so the zoom scales can
 * be checked against exact numbers. The other two tests build their object directly and flip its
 * switch.
 */
package in.calvirio.sharechat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import in.calvirio.sharechat.common.layoutmanager.ZoomCenterCardLayoutManager;
import in.calvirio.sharechat.common.views.customconstraint.CustomConstraintLayout;
import in.calvirio.sharechat.common.views.layoutmanagers.CustomScrollLinearLayoutManager;

/** The shared layout managers and the touch-blocking constraint layout, used as a screen would. */
@RunWith(RobolectricTestRunner.class)
public class LayoutManagersTest {

    /**
     * Builds a 1000 by 200 list of eight blank 250 by 200 items and lays it out at once, so
     * children and their scales exist without attaching to a window.
     */
    private static RecyclerView list(Activity activity, RecyclerView.LayoutManager manager) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(manager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(250, 200));
                // The empty anonymous subclass is needed because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Eight items are more than the four that fit in 1000 pixels, so a scroll has
                // items to bring in.
                return 8;
            }
        });
        // Exact measure specs pin the list size; the layout call then lets the manager place and
        // scale its children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 200);
        return rv;
    }

    @Test
    public void zoomCenterCardsShrinkWithDistanceFromTheCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = list(activity, new ZoomCenterCardLayoutManager());
        // Cards 250 wide: centres 125, 375, 625, 875 against a centre of 500 and a range of 375.
        assertEquals(0.8f, rv.getChildAt(0).getScaleX(), 1e-4f);
        // Worked: the first card is 375 from the centre, a full range, giving 0.8; the second is
        // 125 away, giving about 0.933; the third, 125 away on the other side, matches it on the Y
        // axis too.
        assertEquals(1f - 0.2f * 125f / 375f, rv.getChildAt(1).getScaleX(), 1e-4f);
        assertEquals(rv.getChildAt(1).getScaleY(), rv.getChildAt(2).getScaleY(), 1e-4f);
        // A scroll of 125 puts the third card on the centre: full size; the second moves away.
        rv.scrollBy(125, 0);
        // Child indices shift after a scroll, so cards are looked up by adapter position. The
        // second card, now centred at 250, is 250 from the centre and drops to about 0.867.
        assertEquals(1f, rv.findViewHolderForAdapterPosition(2).itemView.getScaleX(), 1e-4f);
        assertEquals(1f - 0.2f * 250f / 375f, rv.findViewHolderForAdapterPosition(1).itemView.getScaleX(), 1e-4f);
    }

    @Test
    public void customScrollLinearLayoutManagerStopsVerticalScrollWhenDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager takes a Hilt fragment context wrapper, built here from the activity and a
        // fresh unattached fragment.
        CustomScrollLinearLayoutManager manager = new CustomScrollLinearLayoutManager(
                (ViewComponentManager.FragmentContextWrapper)
                FragmentComponentManager.createContextWrapper(activity, new Fragment()));
        assertTrue(manager.canScrollVertically());
        // The public flag is read on each call, so a change takes effect without a relayout.
        manager.scrollEnabled = false;
        assertFalse(manager.canScrollVertically());
    }

    @Test
    public void customConstraintLayoutKeepsTouchesFromChildrenWhileDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomConstraintLayout layout = new CustomConstraintLayout(activity,
                Robolectric.buildAttributeSet().build());
        // The same down event is offered before and after the flag is set, so only the flag
        // differs between the two answers.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertFalse(layout.onInterceptTouchEvent(down));
        layout.setDisabledTouch(true);
        assertTrue(layout.onInterceptTouchEvent(down));
    }
}
