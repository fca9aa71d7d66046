package com.belrorix.lenses.camera.closebutton;

import android.content.Context;
import android.view.View;

import app.lens2.gd_2;

/** Stand-in for Camera Kit's lens close button (not served): a plain view that keeps its view model's subscription. */
public class DefaultCloseButtonView extends View {
    public gd_2 viewModelSubscription;

    public DefaultCloseButtonView(Context context) {
        super(context);
    }
}
