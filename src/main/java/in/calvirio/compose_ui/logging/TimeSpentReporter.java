/*
 * Receives screen timing: getStartTime supplies firstTime when a screen's loader runs, and
 * reportTimeSpent is called on dispose.
 */
package in.calvirio.compose_ui.logging;

import android.os.Bundle;

public interface TimeSpentReporter {
    String getTag();

    long getStartTime();

    void reportTimeSpent(String screenName, long timeSpent, String argument, long firstTime, long secondTime,
            long endTime, Bundle extras);
}
