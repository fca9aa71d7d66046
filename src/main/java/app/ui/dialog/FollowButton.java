/*
 * Switches a two-look action button between follow and following by the state object set on it.
 * init reads attributes before setting the first state, so subclass attributes are in place when
 * the unfollowed look is drawn.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import moj.core.ui.R;

/** The follow button of a user row: follow, following, or message (for a user one follows already and can write to). */
public class FollowButton extends ActionButton {

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the button's attributes; a follow button starts unfollowed. */
    public void init(Context context, AttributeSet attrs) {
        applyAttributes(context, attrs);
        setState(FollowState2.Unfollowed.INSTANCE);
    }

    public void setState(FollowState2 state) {
        // States are matched by class, so any instance of a state class counts. Message2 has no
        // branch, so setting it keeps the text and colours already shown.
        if (state instanceof FollowState2.Unfollowed) {
            applyDarkStyle(getContext().getString(R.string.follow), null, null);
        } else if (state instanceof FollowState2.Followed) {
            applyLightStyle(getContext().getString(R.string.following), null, null);
        }
    }

    /** Shows text in the given text colour over the given background. */
    public void applyStyle(String text, int textColorRes, int backgroundRes) {
        setText(text);
        setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        setBackgroundResource(backgroundRes);
    }

    /** What the button offers for the row's user. */
    public abstract static class FollowState2 {
        /**
         * The private constructor lets only the nested classes extend FollowState2, so the three
         * states are all there are.
         */
        private FollowState2() {
        }

        public static final class Unfollowed extends FollowState2 {
            public static final Unfollowed INSTANCE = new Unfollowed();
            public static final Unfollowed instance = INSTANCE;
        }

        public static final class Followed extends FollowState2 {
            public static final Followed INSTANCE = new Followed();
            public static final Followed instance = INSTANCE;
        }

        public static final class Message2 extends FollowState2 {
            public static final Message2 INSTANCE = new Message2();
            public static final Message2 instance = INSTANCE;
        }
    }
}
