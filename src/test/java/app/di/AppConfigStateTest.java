/*
 * Checks AppConfigState.buildLevelList, whose result depends on the static selectedMode, a
 * live-explore config and a compact flag. In mode 0 the flag decides whether level two is dropped
 * and where it sits. In any other mode, a config with live explore on gives the full three levels.
 * A config with it off ends the bar at level two and sets selectedMode to -1, which changes later
 * calls. The test writes the static fields and puts them back at the end, so it must not run
 * alongside other users of that state.
 */
package app.di;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import app.livestream.model3.LiveStreamBottomNavConfig;

/** The bottom navigation's tab levels, as buildLevelList gives them from its shared state. */
public class AppConfigStateTest {

    @Test
    public void levelsFollowTheModeAndTheLiveExploreConfig() {
        // Mode 0: the compact bar drops level two.
        assertEquals(Arrays.asList(1, 3), AppConfigState.buildLevelList(null, true));
        // Without the compact flag, mode 0 puts level two first: 2, 1, 3.
        assertEquals(Arrays.asList(2, 1, 3), AppConfigState.buildLevelList(null, false));

        // Another mode: live explore takes the middle level, else the bar ends at level two and
        // the mode is switched off for later calls.
        AppConfigState.selectedMode = 1;
        assertEquals(Arrays.asList(1, 2, 3), AppConfigState.buildLevelList(new LiveStreamBottomNavConfig(true), false));
        assertEquals(Arrays.asList(1, 2), AppConfigState.buildLevelList(new LiveStreamBottomNavConfig(false), true));
        assertEquals(-1, AppConfigState.selectedMode);
        // With selectedMode now -1, even a null config and no compact flag give only levels 1 and
        // 2.
        assertEquals(Arrays.asList(1, 2), AppConfigState.buildLevelList(null, false));
        // Restores the shared static fields, which buildLevelList reads and changes, so later
        // tests start from mode 0 and a maxLevel of 3.
        AppConfigState.selectedMode = 0;
        AppConfigState.maxLevel = 3;
    }
}
