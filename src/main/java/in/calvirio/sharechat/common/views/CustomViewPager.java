/*
 * Page swiper whose dragging can be switched off entirely, limited to one direction, or hidden
 * from views that ask whether it can scroll horizontally. Each touch first passes isSwipeAllowed,
 * which records the down position and rejects moves in the wrong direction, and then the
 * pagingEnabled check before it reaches ViewPager. An exception the pager throws while handling a
 * touch is recorded, and that event counts as unhandled.
 */
package in.calvirio.sharechat.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.util7.GeneralUtilKt;

import swipe.SwipeDirection;

public final class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;
    public boolean canScrollHorizontal = true;
    public SwipeDirection allowedSwipeDirection = SwipeDirection.ALL;
    /**
     * X of the last down event, recorded only when the direction is RIGHT or LEFT, because ALL and
     * NONE return before this point.
     */
    public float touchStartX;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == SwipeDirection.ALL) return true;

        if (allowedSwipeDirection == SwipeDirection.NONE) {
            //disable any swipe
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = event.getX();

            // With RIGHT, a finger moving toward larger x is rejected: after a down at 100, a move
            // to 150 returns false and a move to 60 passes. LEFT is the mirror case.
            if (allowedSwipeDirection == SwipeDirection.RIGHT && touchStartX < currentX) {
                return false;
            }

            if (allowedSwipeDirection == SwipeDirection.LEFT && touchStartX > currentX) {
                return false;
            }
        }

        // Up, cancel and any other action always pass here.
        return true;
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Turning the flag off makes this report false for both directions, whatever the pager's
        // own position.
        return canScrollHorizontal && super.canScrollHorizontally(direction);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (isSwipeAllowed(event) && pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            } else {
                return false;
            }
        } catch (Exception e) {
            GeneralUtilKt.recordException2(this, e, false);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (isSwipeAllowed(event) && pagingEnabled) {
                return super.onTouchEvent(event);
            }
        } catch (Exception e) {
            GeneralUtilKt.recordException2(this, e, false);
        }
        return false;
    }

    public final void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public final void setAllowedSwipeDirection(SwipeDirection direction) {
        allowedSwipeDirection = direction;
    }

    public final SwipeDirection getDirection() {
        return allowedSwipeDirection;
    }

    public final void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public final boolean getPagingEnabled() {
        return pagingEnabled;
    }
}
