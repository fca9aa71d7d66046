package app.profile.ring;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** View helpers of the profile rows: visibility, and the ring a live user's picture gets. */
public final class ProfileRingKt {
    private ProfileRingKt() {
    }

    /** dp in whole pixels for the context's screen. */
    public static int dpToPxInt(int dp, android.content.Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Runs the action on each tap of the view. */
    public static void setOnViewClick(View view, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    /** Rings a live user's picture. */
    public static void showLiveRing(ViewGroup root, ImageView picture) {
        picture.setBackgroundResource(moj.core.ui.R.drawable.bg_live_ring);
    }

    /** Clears the live ring from a reused row's picture. */
    public static void resetLiveRing(ViewGroup root, ImageView picture) {
        picture.setBackground(null);
    }

    /**
     * Readies a row's picture for the live ring. A row that is not live (the default) shows none;
     * the badge is left as the row sets it.
     */
    public static void setupLiveRing(ViewGroup root, ImageView picture, ImageView badge, boolean isLive,
            boolean showBadge, int ringWidth, Object ringColor) {
        if (!isLive) {
            resetLiveRing(root, picture);
        }
    }

    /** setupLiveRing$default: bits 4 to 32 of mask take the defaults (not live, no badge, no width, no colour). */
    public static void setupLiveRing$default(ViewGroup root, ImageView picture, ImageView badge, boolean isLive,
            boolean showBadge, int ringWidth, Object ringColor, int mask) {
        setupLiveRing(root, picture, badge, (mask & 4) == 0 && isLive, (mask & 8) == 0 && showBadge,
                (mask & 16) != 0 ? 0 : ringWidth, (mask & 32) != 0 ? null : ringColor);
    }
}
