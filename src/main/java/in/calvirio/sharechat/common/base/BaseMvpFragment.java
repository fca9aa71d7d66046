package in.calvirio.sharechat.common.base;

import androidx.fragment.app.Fragment;

/** Fragment base of the MVP screens; V is the view its presenter talks to. */
public abstract class BaseMvpFragment<V extends MvpView> extends Fragment implements MvpView {
}
