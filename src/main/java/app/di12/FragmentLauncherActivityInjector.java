package app.di12;

import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;

/** Injects the fragment launcher; the activity component implements it. */
public interface FragmentLauncherActivityInjector {
    void injectFragmentLauncherActivity(FragmentLauncherActivity activity);
}
