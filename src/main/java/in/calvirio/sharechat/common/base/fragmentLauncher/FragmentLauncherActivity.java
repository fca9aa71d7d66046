package in.calvirio.sharechat.common.base.fragmentLauncher;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.model.FloatingWidgetEntity;
import app.util2.ErrorMessage;

import in.calvirio.sharechat.common.base.MvpView;

import moj.core.base.ToastHost;

/**
 * Opens one fragment screen on its own: the fragment class named by {@link #EXTRA_FRAGMENT}, with
 * the arguments in {@link #EXTRA_ARGS}, fills the window. Hilt fragments get their components
 * from this activity's.
 */
public final class FragmentLauncherActivity extends Hilt_FragmentLauncherActivity<MvpView> {
    public static final String EXTRA_FRAGMENT = "fragment_class";
    public static final String EXTRA_ARGS = "fragment_args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager has put the screen back already.
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (fragmentClass == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, fragmentClass).commitNow();
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        ToastHost.ToastHostUtils.showMessage(this, message);
    }

    @Override
    public void showMessageRes(int resId) {
        ToastHost.ToastHostUtils.showMessageRes(this, resId);
    }

    @Override
    public void showStringOrRes(ErrorMessage errorMessage) {
        ToastHost.ToastHostUtils.showStringOrRes(this, errorMessage);
    }

    @Override
    public void onSourceSet(String source) {
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onProfileActionEvent(Bundle options, String buttonName, String component, String via, String userId,
                                     boolean isReshare) {
    }

    @Override
    public void showPostDetails(FloatingWidgetEntity body) {
    }
}
