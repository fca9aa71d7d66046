package com.airbnb.epoxy;

/*
 * Stand-in: Epoxy's GeneratedModel under a minified name; a is handlePreBind, b handlePostBind,
 * s unbind. Epoxy's adapter calls the real names, which hand on to them.
 */
public interface y_2<T> extends GeneratedModel<T> {
    void a(T holder, int position);

    void b(int position, T holder);

    default void s(T holder) {
    }

    @Override
    default void handlePreBind(EpoxyViewHolder viewHolder, T holder, int position) {
        a(holder, position);
    }

    @Override
    default void handlePostBind(T holder, int position) {
        b(position, holder);
    }
}
