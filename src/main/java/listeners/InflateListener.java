/*
 * Dispatches a ViewStub inflation to one action, chosen by the id given at construction. Only id 0
 * exists; it casts owner to BaseViewStubFragment, so the owner passed with 0 must be one. Any
 * other id fails with IllegalStateException when the stub inflates, not at construction. For id 0,
 * the inflated flag is set before onViewStubInflated runs, so code in that hook already sees the
 * stub as inflated.
 */
package listeners;

import android.view.View;
import android.view.ViewStub;

import in.calvirio.sharechat.common.base.BaseViewStubFragment;
import ui.ViewUtils;

/** Inflate listener shared by several screens: {@code id} picks the action on {@code owner}. */
public final class InflateListener implements ViewStub.OnInflateListener {
    private final Object owner;
    private final int id;

    public InflateListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        switch (id) {
            case 0: {
                // The fragment's layout is in: the progress bar goes and the fragment is told once.
                BaseViewStubFragment<?> fragment = (BaseViewStubFragment<?>) owner;
                fragment.viewStubInflated = true;
                ViewUtils.hideView(fragment.getBinding().progressBar);
                fragment.onViewStubInflated(inflated);
                break;
            }
            default:
                throw new IllegalStateException("No inflate action " + id);
        }
    }
}
