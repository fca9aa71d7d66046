package com.airbnb.epoxy;

import android.view.View;

/* Stand-in: Epoxy's EpoxyHolder under a minified name; a is bindView. Hands on to the real Epoxy. */
public abstract class s_2 extends EpoxyHolder {
    public abstract void a(View itemView);

    @Override
    protected void bindView(View itemView) {
        a(itemView);
    }
}
