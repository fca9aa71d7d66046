package in.calvirio.sharechat.common.base.fragmentLauncher;

import android.content.Context;
import android.os.Bundle;

import app.api.model.FloatingWidgetEntity;
import in.calvirio.sharechat.common.base.MvpView;

/** Hosts one full-screen fragment, such as a profile opened on its own, in the activity's content. */
public final class FragmentLauncherActivity extends Hilt_FragmentLauncherActivity<MvpView> {

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void onSourceSet(String source) {
    }

    /** The launcher shows no progress of its own; its fragment does. */
    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onProfileActionEvent(Bundle options, String buttonName, String component, String via, String userId,
                                     boolean isReshare) {
        MvpViewUtils.onProfileAction(buttonName, userId);
    }

    @Override
    public void showPostDetails(FloatingWidgetEntity body) {
    }
}
