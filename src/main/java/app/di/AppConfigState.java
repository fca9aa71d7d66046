/*
 * Holds mutable static tab-level settings and builds a bottom-navigation level list from them.
 * buildLevelList both reads and rewrites selectedMode and maxLevel, so one call changes what later
 * calls return.
 */
package app.di;

import java.util.List;

import app.livestream.model3.LiveStreamBottomNavConfig;

public final class AppConfigState {
    public static int selectedMode = 0;

    public static final AppConfigState INSTANCE = new AppConfigState();
    public static int levelTwo=2;
    public static int levelOne = 1;
    public static int levelNone = -1;
    public static int unusedCounter = 0;
    public static int maxLevel = 3;
    /**
     * Copies selectedMode once, at class initialisation, so it stays 0 and does not follow later
     * changes.
     */
    public  static int initialMode = selectedMode;
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeFour = 4;

    /**
     * With selectedMode 0, compact gives [1, 3] and non-compact gives [2, 1, 3]. Otherwise a
     * non-null config with shouldShowLiveExplore sets mode 2 and max 3, giving [1, 2, 3]. Any
     * other case sets mode -1 and max 2, giving [1, 2].
     */
    public static List buildLevelList(LiveStreamBottomNavConfig config,
                                      boolean compact) {

        List tabLevels;

        if (selectedMode == 0) {
            tabLevels = compact
                    ? kotlin.collections.CollectionsKt.listOf(new Integer[]{levelOne, maxLevel})
                    : kotlin.collections.CollectionsKt.listOf(new Integer[]{levelTwo, levelOne, maxLevel});
        } else if (config != null && config.shouldShowLiveExplore) {
            selectedMode = 2;
            maxLevel = 3;
            tabLevels = kotlin.collections.CollectionsKt.listOf(new Integer[]{levelOne, selectedMode, maxLevel});
        } else {
            selectedMode = -1;
            maxLevel = 2;
            tabLevels = kotlin.collections.CollectionsKt.listOf(new Integer[]{levelOne, maxLevel});
        }
        return tabLevels;
    }

    private AppConfigState() {}
}
