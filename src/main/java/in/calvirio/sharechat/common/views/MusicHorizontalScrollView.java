/*
 * Horizontal scroller that turns touches into tap, drag-end, fling and scroll callbacks for a
 * single listener. onScrollChanged keeps xScrollOffset equal to the left edge of the scroll, so a
 * tap's position in the content is that offset plus the touch x. onTouchEvent times each press
 * from its down event to tell a tap from a drag.
 */
package in.calvirio.sharechat.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class MusicHorizontalScrollView extends HorizontalScrollView {

    public ScrollViewListener scrollListener;
    public int xScrollOffset;
    /**
     * Time of the last down event in milliseconds; the starting value of 1000 is far in the past,
     * so an up with no down before it counts as a drag end.
     */
    public long startTime = 1000;

    public MusicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final int getXScrollOffset() {
        return xScrollOffset;
    }

    public final void setXScrollOffset(int xScrollOffset) {
        this.xScrollOffset = xScrollOffset;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        xScrollOffset = l;
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l);
        }
    }

    @Override
    public final void fling(int velocityX) {
        ScrollViewListener listener = scrollListener;
        boolean flingHandled;
        if (listener != null) {
            listener.onFling();
            flingHandled = true;
        } else {
            flingHandled = false;
        }
        // A listener takes over flings, so the view itself does not keep scrolling
        if (flingHandled) {
            super.fling(0);
        } else {
            super.fling(velocityX);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startTime = System.currentTimeMillis();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // An up or cancel within 150 ms of the down is a tap: a press at x 40 with the view
            // scrolled to 300 reports 340. Anything slower reports a drag end.
            if (System.currentTimeMillis() - startTime < 150) {
                if (scrollListener != null) {
                    scrollListener.onTap((float) xScrollOffset + ev.getX());
                }
            } else {
                if (scrollListener != null) {
                    scrollListener.onDragEnd();
                }
            }
        }
        // The event always reaches the scroller as well, so the callbacks never stop the scrolling
        // itself.
        return super.onTouchEvent(ev);
    }

    public final void setScrollViewListener(ScrollViewListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onTap(float dx);

        void onDragEnd();

        void onFling();

        void onScrollChanged(int dx);
    }
}
