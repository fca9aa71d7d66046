/*
 * Injects FragmentLauncherActivity through its generated component the first time the activity's
 * context becomes available. It does this by casting that component to the activity's generated
 * injector.
 */
package app.di12;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;
import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity_GeneratedInjector;
import in.calvirio.sharechat.common.base.fragmentLauncher.Hilt_FragmentLauncherActivity;

/** Injects the fragment launcher once its context is available, before its onCreate runs. */
public final class FragmentLauncherMembersInjector implements OnContextAvailableListener {
    private final Hilt_FragmentLauncherActivity<?> activity;

    public FragmentLauncherMembersInjector(Hilt_FragmentLauncherActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is read first and set before the call. A second delivery of the context, or an
        // injection already done through the same flag, therefore skips the work.
        if (!activity.injected) {
            activity.injected = true;
            ((FragmentLauncherActivity_GeneratedInjector) activity.generatedComponent())
                    .injectFragmentLauncherActivity((FragmentLauncherActivity) activity);
        }
    }
}
