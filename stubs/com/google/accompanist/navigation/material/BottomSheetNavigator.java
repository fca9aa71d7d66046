package com.google.accompanist.navigation.material;

/**
 * Stand-in: accompanist's bottom-sheet navigator (not served here): whether its sheet is shown; the
 * destination in it is the host's current one.
 */
public final class BottomSheetNavigator {
    public static final int $stable = 0;
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
