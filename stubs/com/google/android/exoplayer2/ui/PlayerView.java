package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in: ExoPlayer 2's player view. The player is not run here (the feed's player code uses
 * ExoPlayer under minified names, and the host decodes no video); the view keeps its resize mode:
 * 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom.
 */
public class PlayerView extends FrameLayout {
    private int resizeMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        if (resizeMode < 0 || resizeMode > 4) {
            throw new IllegalArgumentException("resizeMode " + resizeMode);
        }
        this.resizeMode = resizeMode;
        requestLayout();
    }
}
