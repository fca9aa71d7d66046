package moj.core.base;

/** Base of the app's MVP fragments; V is the view their presenter talks to. */
public abstract class BaseMvpFragment<V> extends BaseFragment {
}
