/*
 * Paired start and stop calls; LifecycleHelper calls only onLifecycleStart.
 */
package app.ui.callbacks;

/** A screen told when it starts and stops being shown. */
public interface LifecycleCallbacks {
    void onLifecycleStart();

    void onLifecycleStop();
}
