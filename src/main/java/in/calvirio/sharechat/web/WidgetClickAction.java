/*
 * Zero-argument callback that marks the widget as clicked on the presenter, then sends a ShopEvent
 * named after WIDGET_CLICKED to trackEvent, so the flag is already set when tracking runs.
 */
package in.calvirio.sharechat.web;

import analytics.event2.AnalyticsEvent;
import analytics.event2.ShopEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WidgetClickAction extends Lambda implements Function0 {
    public final WebViewActivity activity;

    public WidgetClickAction(WebViewActivity webViewActivity) {
        super(0);
        this.activity = webViewActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getPresenter().setWidgetClicked(true);
        this.activity.getPresenter().trackEvent(new ShopEvent(AnalyticsEvent.WIDGET_CLICKED.name(), null, null, null, null, null, null, null, null, null, null, null, null, null, 16382));
        return Unit.INSTANCE;
    }
}
