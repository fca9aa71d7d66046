/*
 * Tests the shared custom views one at a time on a plain activity that is built fresh before each
 * test. The event helper makes single-pointer events at a chosen x, so the pager and scroll view
 * can be fed a down followed by moves or ups. Each test then checks one view's rule: radio buttons
 * checked across nesting, swipes allowed by direction, and taps told apart from drags. The rest
 * cover wave width from the track length and when the camera view hands touches on.
 */
package in.calvirio.sharechat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import in.calvirio.sharechat.common.views.CustomViewPager;
import in.calvirio.sharechat.common.views.ModifiedCameraView;
import in.calvirio.sharechat.common.views.MusicHorizontalScrollView;
import in.calvirio.sharechat.common.views.MusicWaveView;
import in.calvirio.sharechat.common.views.NestedRadioGroup;
import swipe.SwipeDirection;

/** The shared custom views and their touch and layout rules. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Down time is 0 and y is fixed at 10; only the action and x change between events.
     */
    private static MotionEvent event(int action, float x) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
    }

    @Test
    public void nestedRadioGroupChecksOneButtonAtAnyDepth() {
        NestedRadioGroup group = new NestedRadioGroup(activity, null);
        LinearLayout row = new LinearLayout(activity);
        RadioButton first = new RadioButton(activity);
        RadioButton second = new RadioButton(activity);
        first.setId(11);
        second.setId(22);
        row.addView(first);
        row.addView(second);
        // The buttons sit inside a row, not directly in the group, so the group must reach them
        // one level down.
        group.addView(row);
        // -1 means no button is checked yet.
        assertEquals(-1, group.getCheckedId());

        first.performClick();
        assertTrue(first.isChecked());
        assertEquals(11, group.getCheckedId());
        // Clicking the second clears the first, as in a flat radio group.
        second.performClick();
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
        assertEquals(22, group.getCheckedId());
    }

    @Test
    public void customViewPagerLetsOnlyTheAllowedSwipeThrough() {
        CustomViewPager pager = new CustomViewPager(activity, null);
        pager.setAllowedSwipeDirection(SwipeDirection.RIGHT);
        assertTrue(pager.isSwipeAllowed(event(MotionEvent.ACTION_DOWN, 100)));
        // With RIGHT set, moving the finger from the down at 100 to larger x, 140, is refused,
        // while moving to 60 is allowed.
        assertFalse(pager.isSwipeAllowed(event(MotionEvent.ACTION_MOVE, 140)));
        assertTrue(pager.isSwipeAllowed(event(MotionEvent.ACTION_MOVE, 60)));

        pager.setAllowedSwipeDirection(SwipeDirection.LEFT);
        // LEFT is the mirror: 140 passes and 60 is refused.
        assertTrue(pager.isSwipeAllowed(event(MotionEvent.ACTION_MOVE, 140)));
        assertFalse(pager.isSwipeAllowed(event(MotionEvent.ACTION_MOVE, 60)));

        pager.setAllowedSwipeDirection(SwipeDirection.NONE);
        // NONE refuses even the down, and onTouchEvent then reports the event as unhandled.
        assertFalse(pager.isSwipeAllowed(event(MotionEvent.ACTION_DOWN, 100)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
        pager.setAllowedSwipeDirection(SwipeDirection.ALL);
        // Even with every direction allowed, turning paging off stops interception.
        pager.setPagingEnabled(false);
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
    }

    @Test
    public void musicScrollViewTellsATapFromADragAndTakesOverFlings() {
        MusicHorizontalScrollView scroll = new MusicHorizontalScrollView(activity, null);
        List<String> heard = new ArrayList<>();
        scroll.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
            @Override public void onTap(float dx) { heard.add("tap " + dx); }
            @Override public void onDragEnd() { heard.add("drag"); }
            @Override public void onFling() { heard.add("fling"); }
            @Override public void onScrollChanged(int dx) { heard.add("scroll " + dx); }
        });
        // A tap reports the x offset plus the touch x: 300 + 40 gives the "tap 340.0" entry.
        scroll.setXScrollOffset(300);
        scroll.onTouchEvent(event(MotionEvent.ACTION_DOWN, 40));
        // The tap window is 150 ms of wall time: hold the start ahead so a slow run still taps.
        scroll.setStartTime(System.currentTimeMillis() + 60_000);
        scroll.onTouchEvent(event(MotionEvent.ACTION_UP, 40));
        // Setting the start a second back puts the next gesture's end past the tap window, so the
        // cancel is reported as a drag end.
        scroll.setStartTime(System.currentTimeMillis() - 1000);
        scroll.onTouchEvent(event(MotionEvent.ACTION_CANCEL, 40));
        // The fling is reported through onFling, and no scroll callback is heard anywhere in the
        // run.
        scroll.fling(5000);
        assertEquals(List.of("tap 340.0", "drag", "fling"), heard);
    }

    @Test
    public void musicWaveViewWidensWithTheTrackAndKeepsItsPadding() {
        MusicWaveView wave = new MusicWaveView(activity, null);
        // Starts at zero width, so any other width after updateBars comes from the view's own
        // sizing.
        wave.setLayoutParams(new FrameLayout.LayoutParams(0, 100));
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected values follow the view's sizing: screen width minus 32 dp is the drawable
        // span, and half of the rest is the padding per side. For example, a 320 pixel screen at
        // density 1 gives 288 and 16.
        int available = screen - (int) (32 * density);
        int padding = (screen - available) / 2;

        // Before any times are set, updateBars leaves the width at 0.
        wave.updateBars();
        assertEquals(0, wave.getLayoutParams().width);
        wave.setDisplayTime(15000);
        wave.setTotalTime(30000);
        // Showing 15 s of a 30 s track makes the music twice the span. With 288 and 16, the music
        // width is 576 and the whole width is 576 + 32 = 608.
        wave.updateBars();
        assertEquals(2 * available + 2 * padding, wave.getLayoutParams().width);
        assertEquals(2 * available, wave.getMusicLayoutWidth());
    }

    @Test
    public void modifiedCameraViewHandsTouchesToChildrenOnlyWhenAsked() {
        ModifiedCameraView camera = new ModifiedCameraView(activity, null);
        MotionEvent down = event(MotionEvent.ACTION_DOWN, 10);
        // By default the camera view intercepts every touch, keeping it from its children.
        assertTrue(camera.onInterceptTouchEvent(down));
        camera.setShouldConsumeTouch(true);
        // Once asked, it passes touches down and does not handle them itself.
        assertFalse(camera.onInterceptTouchEvent(down));
        assertFalse(camera.onTouchEvent(down));
    }
}
