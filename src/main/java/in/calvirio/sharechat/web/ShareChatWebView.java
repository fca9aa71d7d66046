/*
 * WebView subclass offering only the context-and-attributes constructor used by layout inflation;
 * it forwards to the four-argument WebView constructor with zero style attribute and zero style
 * resource, choosing the context by API level as noted below.
 */
package in.calvirio.sharechat.web;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class ShareChatWebView extends WebView {
    public static final Companion Companion = new Companion(0);

    public ShareChatWebView(Context context, AttributeSet attributeSet) {
        // Below API 23 the WebView gets a context created with a fresh default configuration.
        super(Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context, attributeSet, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Companion.getClass();
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
