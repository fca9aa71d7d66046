/*
 * Lets an AppCompat activity serve as its own MVP view: it returns itself as the context, and the
 * progress, source and post-detail hooks do nothing unless a screen overrides them.
 */
package in.calvirio.sharechat.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.model.FloatingWidgetEntity;

/**
 * Activity base of the MVP screens; V is the view its presenter talks to. The view is the activity itself; a screen
 * that shows no progress, source or post details of its own keeps these empty.
 */
public abstract class BaseMvpActivity<V extends MvpView> extends AppCompatActivity implements MvpView {

    @Override
    public Context getContext2() {
        return this;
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
        // Of the profile action's arguments, only the button name and the user id are passed on.
        MvpViewUtils.onProfileAction(buttonName, userId);
    }

    @Override
    public void showPostDetails(FloatingWidgetEntity body) {
    }
}
