/*
 * Declares what a live-stream grid tile must support: attaching into a host layout with views from
 * supplier functions, showing a speaker's name, mute state, frame selection and network strength,
 * paused and text overlays, and teardown.
 */
package app.video.layout2;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** One participant's tile in a live stream's video grid. */
public interface VideoTileView {
    /**
     * Every styling argument is a boxed type, so callers may pass null for any of them.
     */
    void applyPausedOverlay(String message, Drawable messageBackground, Typeface typeface, Integer textColor, Float textSize, Integer pauseBackground);

    void attach(ConstraintLayout host, Function0<? extends View> getRemoteViewForTile, Function1<? super String, ? extends View> getRemoteView, Function0<Unit> onAttached);

    SwapResult createTextOverlay(String text, float x, float y, float width, float height);

    void dispose();

    void resetVideoConstraints(boolean expanded);

    void hideOverlay();

    void onDestroy();

    void resetState();

    /**
     * The speaker and network strength lists are raw ArrayLists, so their element types go
     * unchecked at compile time.
     */
    void bindSpeaker(int index, String memberId, String name, ArrayList speakers);

    void setMuted(boolean muted);

    void setName(String name);

    void setSelectedFrame(String memberId, String selectedFrameColour, boolean selected);

    void setNetworkStrength(String selfId, ArrayList networkStrengthList);
}
