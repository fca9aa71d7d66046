/*
 * Gives MVP activities two shared behaviours: the activity serves as its own toast context, and
 * its presenter drops the view during destruction.
 */
package app.base2;

import android.content.Context;

import moj.core.base.BaseActivity;
import moj.core.base.ToastHost;

/** Base of an MVP activity: its presenter lets go of the view when the activity is destroyed. */
public abstract class MvpActivity<V> extends BaseActivity implements ToastHost {
    public abstract ArgumentHandler<V> getMvpPresenter();

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // dropView runs before super.onDestroy, so the presenter lets go while the activity is
        // still whole.
        getMvpPresenter().dropView();
        super.onDestroy();
    }
}
