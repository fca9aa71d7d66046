package in.calvirio.sharechat.common.base;

import androidx.appcompat.app.AppCompatActivity;

/** Activity base of the MVP screens; V is the view its presenter talks to. */
public abstract class BaseMvpActivity<V extends MvpView> extends AppCompatActivity implements MvpView {
}
