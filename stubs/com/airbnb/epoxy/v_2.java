package com.airbnb.epoxy;

import android.view.ViewParent;

/*
 * Stand-in: Epoxy's EpoxyModelWithHolder under a minified name. g is bind, j getDefaultLayout,
 * v createNewHolder, s unbind (s of the generated model too), m id, d addTo, e addWithDebugValidation, p onMutation, t
 * validateStateHasNotChangedSinceAdded; each hands on to the real Epoxy model.
 */
public abstract class v_2<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {
    public void g(T holder) {
    }

    public abstract int j();

    public abstract EpoxyHolder v();

    public void s(EpoxyHolder holder) {
    }

    public void s(s_2 holder) {
    }

    public void m(long id) {
        id(id);
    }

    public void d(p_2 controller) {
        addTo(controller);
    }

    public void d(EpoxyController controller) {
        addTo(controller);
    }

    public final void e(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    public final void p() {
        onMutation();
    }

    public final void t(int position, String descriptionOfChange) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, position);
    }

    @Override
    public void bind(T holder) {
        g(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void unbind(T holder) {
        // Epoxy's unbind does nothing by default; here it calls s(EpoxyHolder) and then, for a
        // y_2, that interface's s as well.
        s((EpoxyHolder) holder);
        if (this instanceof y_2) {
            ((y_2<T>) this).s(holder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return j();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T createNewHolder(ViewParent parent) {
        return (T) v();
    }
}
