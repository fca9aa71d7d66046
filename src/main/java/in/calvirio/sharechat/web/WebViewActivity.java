package in.calvirio.sharechat.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import javax.inject.Inject;

import in.calvirio.sharechat.common.base.MvpView;

import kotlin.jvm.functions.Function0;

/**
 * The app's web screen: the URL it is opened with loads in a {@link ShareChatWebView}, whose page
 * reaches the presenter through the "Android" JS bridge (flags, a number, a report id, the widget's click)
 * when it is one of the app's own pages.
 */
public final class WebViewActivity extends Hilt_WebViewActivity<MvpView> {
    public static final String EXTRA_URL = "url";
    static final String APP_HOST = "calvirio.in";

    @Inject
    public WebViewPresenter presenter;

    public ShareChatWebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Whether [url] is one of the app's own pages over https, the only pages given a JS bridge. */
    static boolean isAppPage(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        String host = uri.getHost();
        return "https".equals(uri.getScheme()) && host != null && (host.equals(APP_HOST) || host.endsWith("." + APP_HOST));
    }

    public WebViewPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            finish();
            return;
        }
        presenter.takeView(this);
        presenter.setUrl(url);
        webView = new ShareChatWebView(this, null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        if (isAppPage(url)) {
            webView.addJavascriptInterface(new JsBridge(this), "Android");
        }
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        presenter.dropView();
        super.onDestroy();
    }

    /** The page's JS actions; the page calls them off the main thread, so each runs on it. */
    public static final class JsBridge {
        private final WebViewActivity activity;
        private final Handler main = new Handler(Looper.getMainLooper());

        JsBridge(WebViewActivity activity) {
            this.activity = activity;
        }

        private void run(Function0<?> action) {
            main.post(action::invoke);
        }

        @JavascriptInterface
        public void clearFlag() {
            run(new ClearFlagAction(activity));
        }

        @JavascriptInterface
        public void toggleFlag() {
            run(new ToggleFlagAction(activity, activity.presenter.getFlag()));
        }

        @JavascriptInterface
        public void invertFlag() {
            run(new InvertFlagAction(activity, activity.presenter.getFlag()));
        }

        @JavascriptInterface
        public void setInt(int value) {
            main.post(() -> new IntChangedAction(activity).invoke(value));
        }

        @JavascriptInterface
        public void reportId(long id) {
            run(new ReportIdAction(activity, id));
        }

        @JavascriptInterface
        public void onWidgetClick() {
            run(new WidgetClickAction(activity));
        }
    }
}
