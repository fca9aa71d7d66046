/*
 * Holds a FrameLayout root and its WebView as the caller hands them in. There is no bind or
 * getRoot.
 */
package app.ui.binding2;

import android.webkit.WebView;
import android.widget.FrameLayout;

/** View binding of fragment_web_view_dialog, as the build tools write it. */
public final class WebViewBinding {
    public final FrameLayout root;
    public final WebView webView;

    public WebViewBinding(FrameLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
