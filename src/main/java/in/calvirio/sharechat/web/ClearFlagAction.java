/*
 * Zero-argument callback that, when invoked, tells the activity's presenter the flag was cleared
 * by always passing false to onFlagCleared, then returns Unit.
 */
package in.calvirio.sharechat.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagAction extends Lambda implements Function0 {
    public final WebViewActivity activity;

    public ClearFlagAction(WebViewActivity webViewActivity) {
        super(0);
        this.activity = webViewActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getPresenter().onFlagCleared(false);
        return Unit.INSTANCE;
    }
}
