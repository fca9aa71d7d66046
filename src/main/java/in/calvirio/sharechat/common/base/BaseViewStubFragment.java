/*
 * Delays inflating a subclass layout. onCreateView inflates a shell that holds a ViewStub and a
 * ProgressBar, and stores its binding in bindingDelegate. onViewCreated points the stub at
 * getLayoutResId and tries to inflate it, and setUserVisibleHint tries again, so the layout is
 * inflated only once the fragment is user-visible, with the progress bar shown first.
 * viewStubInflated is checked before each attempt and cleared in onDetach.
 */
package in.calvirio.sharechat.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ui.callbacks.LifecycleCallbacks;
import databinding.FragmentViewstubBinding;
import kotlin.jvm.internal.Intrinsics;
import in.calvirio.sharechat.R;
import listeners.InflateListener;
import moj.core.util.ReleaseOnDestroyDelegateKt$releaseOnDestroy$1;
import kotlin.Unit;
import ui.ViewUtils;
import app.util2.BlockingRunner;

public abstract class BaseViewStubFragment<V extends MvpView> extends BaseMvpFragment<V> implements LifecycleCallbacks {

    /**
     * Backing store for getBinding. onCreateView writes it once per created view.
     */
    public final ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 bindingDelegate = BlockingRunner.releaseOnDestroy(this);
    public boolean viewStubInflated;
    public ev0.a_2<Unit> viewDestroyCallback = DefaultViewCallback.INSTANCE;

    /**
     * Property metadata for the binding property, passed to every getValue and setValue call on
     * bindingDelegate.
     */
    public static final mv0.k_2<?>[] delegatedProperties = {k0.b_2.a(0, BaseViewStubFragment.class, "binding", "getBinding()Lin/calvirio/sharechat/databinding/FragmentViewstubBinding;")};

    public abstract int getLayoutResId();

    public abstract void onViewStubInflated(View view);

    /**
     * Returns a color resource id, not a color value. Returning null leaves the root background
     * unchanged.
     */
    public Integer getBackgroundColor() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        inflateViewStub(getView());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_viewstub, container, false);

        int id = R.id.fragmentViewStub;
        ViewStub viewStub = (ViewStub) t6.b_2.a(R.id.fragmentViewStub, inflate);

        // Each required child is checked in turn, and id tracks the one being checked, so the
        // exception below names the first view that is missing.
        if (viewStub != null) {
            id = R.id.inflateProgressbar;
            ProgressBar progressBar = (ProgressBar) t6.b_2.a(R.id.inflateProgressbar, inflate);

            if (progressBar != null) {
                FragmentViewstubBinding binding = new FragmentViewstubBinding((FrameLayout) inflate, viewStub, progressBar);
                bindingDelegate.setValue(this, delegatedProperties[0], binding);

                Integer backgroundColor = getBackgroundColor();

                if (backgroundColor != null) {
                    int colorResId = backgroundColor.intValue();

                    View rootView = getBinding().rootView;
                    Context context = getBinding().rootView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    int resolvedColor = androidx.core.content.ContextCompat.getColor(context, colorResId);

                    rootView.setBackgroundColor(resolvedColor);
                }
                return getBinding().rootView;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onLifecycleStart() {
    }

    @Override
    public void onLifecycleStop() {
    }

    @Override
    public void onDestroyView() {
        // Replaced with a no-op callback before the superclass tears down the view.
        viewDestroyCallback = OnDestroyCallback.INSTANCE;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The reset allows the stub to be inflated again after a re-attach rebuilds the view.
        viewStubInflated = false;
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        Intrinsics.checkNotNullParameter(v, "view");
        super.onViewCreated(v, bundle);
        ViewStub viewStub = getBinding().stubProgress;
        if (viewStub != null) {
            // This must happen before inflateViewStub, because a ViewStub inflates whichever
            // layout resource it holds when inflate is called.
            viewStub.setLayoutResource(getLayoutResId());
        }
        inflateViewStub(v);
    }

    public final void inflateViewStub(View view) {
        // Calls from setUserVisibleHint before onCreateView pass a null view and do nothing;
        // onViewCreated then makes the attempt.
        if (getUserVisibleHint() && !viewStubInflated && view != null) {
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.fragmentViewStub);
            // An inflated ViewStub removes itself from the hierarchy, so once it has been inflated
            // this lookup returns null and the method stops here.
            if (viewStub == null) {
                return;
            }
            // The listener is set before inflate so that it receives this inflation and gets this
            // fragment.
            viewStub.setOnInflateListener(new InflateListener(this, 0));

            ProgressBar progressBar = getBinding().progressBar;
            if (progressBar != null) {
                ViewUtils.showView(progressBar);
            }
            viewStub.inflate();
        }
    }

    public final FragmentViewstubBinding getBinding() {
        return (FragmentViewstubBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }
}
