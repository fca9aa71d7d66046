/*
 * Injects the web activity's dependencies when its context becomes available, through the
 * activity's component cast to the injector interface.
 */
package app.web.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.web.Hilt_WebViewActivity;
import in.calvirio.sharechat.web.WebViewActivity;

/** Injects the web screen once its context is available, before its onCreate runs. */
public final class WebViewActivityInjector implements OnContextAvailableListener {

    /** Hilt's injector of the web screen, implemented by the activity component. */
    public interface WebViewActivity_GeneratedInjector {
        void injectWebViewActivity(WebViewActivity activity);
    }

    /**
     * Typed as Hilt_WebViewActivity so that its injected flag and component can be reached.
     */
    private final Hilt_WebViewActivity<?> activity;

    public WebViewActivityInjector(Hilt_WebViewActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity's injected flag makes this run only once, even if the listener is called
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((WebViewActivity_GeneratedInjector) activity.generatedComponent()).injectWebViewActivity((WebViewActivity) activity);
        }
    }
}
