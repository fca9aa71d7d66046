/*
 * One-argument callback that unboxes the received Number to an int, so any numeric type is
 * accepted and a Long or Double is narrowed, and forwards it to the presenter's onIntChanged.
 */
package in.calvirio.sharechat.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntChangedAction extends Lambda implements Function1 {
    public final WebViewActivity activity;

    public IntChangedAction(WebViewActivity webViewActivity) {
        super(1);
        this.activity = webViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        this.activity.getPresenter().onIntChanged(i);
        return Unit.INSTANCE;
    }
}
