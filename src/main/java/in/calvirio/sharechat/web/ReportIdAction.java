/*
 * Zero-argument callback that captures an id at construction and, each time it is invoked, reports
 * that same id through the activity presenter's reportId.
 */
package in.calvirio.sharechat.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportIdAction extends Lambda implements Function0 {
    public final WebViewActivity activity;

    public final long id;

    public ReportIdAction(WebViewActivity webViewActivity, long j) {
        super(0);
        this.activity = webViewActivity;
        this.id = j;
    }

    @Override
    public final Object invoke() {
        this.activity.getPresenter().reportId(this.id);
        return Unit.INSTANCE;
    }
}
