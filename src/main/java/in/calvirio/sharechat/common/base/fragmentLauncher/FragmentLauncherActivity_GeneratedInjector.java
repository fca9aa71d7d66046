/*
 * The activity component implements this so that the Hilt base class can inject the activity's
 * fields.
 */
package in.calvirio.sharechat.common.base.fragmentLauncher;

/** Implemented by the activity component: injects a FragmentLauncherActivity. */
public interface FragmentLauncherActivity_GeneratedInjector {
    void injectFragmentLauncherActivity(FragmentLauncherActivity activity);
}
