/*
 * Ends one screen's timing when its effect is disposed. It detaches the lifecycle observer, calls
 * a(null) on any job held in launchJob, and sends one report if reportEnabled is true and the
 * reporter is non-null. Every holder field is the same instance TimeSpentReportingComposable
 * shared with its observer and StartTimeLoader, so the report reflects their latest writes.
 */
package in.calvirio.compose_ui.logging;

import android.os.Bundle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.z_2;

import fv0.g0_2;
import fv0.j0_2;
import fv0.k0_2;

import compose.runtime.x0_2;

import app.video.helpers.o1_2;

public final class TimeSpentDisposableEffect implements x0_2 {
    public final k0_2 launchJob;
    public final z_2 lifecycleOwner;
    public final LifecycleEventObserver observer;
    public final k0_2 argument;
    public final Bundle extras;
    public final j0_2 firstTime;
    public final g0_2 reportEnabled;
    public final j0_2 secondTime;
    public final j0_2 startTime;
    public final TimeSpentReporter reporter;
    public final String screenName;

    @Override
    public final void dispose() {
        // Removing the observer first means no further lifecycle event can change the holders
        // while the report is being built.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
        o1_2 job = (o1_2) this.launchJob.a;
        if (job != null) {
            job.a(null);
        }
        if (this.reportEnabled.a) {
            TimeSpentReporter reporter = this.reporter;
            if (reporter != null) {
                // timeSpent is the current time minus startTime.a; for example, startTime 1000 and
                // a current time of 4500 give 3500. endTime comes from a second currentTimeMillis
                // call, so it can be a little later than the instant used for timeSpent.
                reporter.reportTimeSpent(this.screenName, System.currentTimeMillis() - this.startTime.a,
                        (String) this.argument.a, this.firstTime.a, this.secondTime.a, System.currentTimeMillis(),
                        this.extras);
            }
        }
    }

    public TimeSpentDisposableEffect(z_2 lifecycleOwner, LifecycleEventObserver observer, k0_2 launchJob,
            g0_2 reportEnabled, TimeSpentReporter timeSpentReporter, String screenName,
            k0_2 argument, j0_2 firstTime, j0_2 secondTime, Bundle extras,
            j0_2 startTime) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.launchJob = launchJob;
        this.reportEnabled = reportEnabled;
        this.reporter = timeSpentReporter;
        this.screenName = screenName;
        this.argument = argument;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.extras = extras;
        this.startTime = startTime;
    }
}
