package com.airbnb.epoxy;

/* Stand-in: Epoxy's EpoxyController under a minified name, with addInternal open to its models. */
public abstract class p_2 extends EpoxyController {
    @Override
    public void addInternal(EpoxyModel<?> model) {
        super.addInternal(model);
    }
}
