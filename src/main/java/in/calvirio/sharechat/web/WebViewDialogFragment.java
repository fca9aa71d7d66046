/*
 * Shows a web page in a dialog fragment, with the URL passed in through the fragment arguments.
 * The launcher puts the URL in a bundle and shows the dialog. onCreateView inflates the layout and
 * stores a binding of the root FrameLayout and its WebView in the delegate field. onViewCreated
 * then reads that binding back to configure the WebView and load the URL. The fragment lifecycle
 * runs onCreateView before onViewCreated, and this code relies on that order.
 */
package in.calvirio.sharechat.web;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import app.ui.binding2.WebViewBinding;

import app.util2.BlockingRunner;

import in.calvirio.sharechat.R;

import app.webcard.WebAppInterface;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moj.core.util.ReleaseOnDestroyDelegateKt$releaseOnDestroy$1;

import kotlin.jvm.internal.PropertyReference1Impl;

import util.binding.ViewFinder;

public final class WebViewDialogFragment extends Hilt_WebViewDialogFragment {
    public static final Launcher Companion = new Launcher(0);
    /**
     * Holds a single property reference that is passed as the key to every setValue and getValue
     * call on bindingDelegate.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{new PropertyReference1Impl(WebViewDialogFragment.class, "binding", "getBinding()Lin/calvirio/sharechat/databinding/FragmentWebViewDialogBinding;", 0)};
    public final ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 bindingDelegate;
    public final String TAG;

    public static final class Launcher {
        public Launcher(int i) {
            this();
        }

        /**
         * The URL travels only in the "ARG_URL" argument, which onViewCreated reads. If it is
         * null, the dialog closes itself instead of loading anything.
         */
        public static void show(FragmentManager fragmentManager, String str) {
            WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_URL", str);
            webViewDialogFragment.setArguments(bundle);
            webViewDialogFragment.show(fragmentManager, webViewDialogFragment.getTag());
        }

        private Launcher() {
        }
    }

    public WebViewDialogFragment() {
        this.TAG = "WebViewDialogFragment";
        // The binding is stored here in onCreateView and read back in onViewCreated, so both
        // methods must use the same delegate and key.
        this.bindingDelegate = BlockingRunner.releaseOnDestroy(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int i = R.layout.fragment_web_view_dialog;
        View inflate = layoutInflater.inflate(i, viewGroup, false);
        int i2 = R.id.web_view;
        // If the layout has no child with the web_view id, no binding is made and the code below
        // throws an exception that names the missing resource.
        WebView webView = (WebView) ViewFinder.findChildViewById(i2, inflate);
        if (webView != null) {
            WebViewBinding binding = new WebViewBinding((FrameLayout) inflate, webView);
            ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 releaseOnDestroyDelegateKt$releaseOnDestroy$1 = this.bindingDelegate;
            KProperty<Object> kPropertyArr = propertyDelegates[0];
            releaseOnDestroyDelegateKt$releaseOnDestroy$1.setValue(this, kPropertyArr, binding);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // The root is read back through the delegate instead of from the local binding, so the
            // view returned is the one that was just stored.
            return ((WebViewBinding) releaseOnDestroyDelegateKt$releaseOnDestroy$1.getValue(this, kPropertyArr)).root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The dialog fills the screen width
                // and is only as tall as its content. The layout is set in onStart, which runs
                // after the dialog window exists.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Unit stays null unless a non-null URL is found. That null value is the signal for the
        // dismiss check at the end of the method.
        Unit unit = null;
        if (arguments != null && (string = arguments.getString("ARG_URL")) != null) {
            ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 releaseOnDestroyDelegateKt$releaseOnDestroy$1 = this.bindingDelegate;
            KProperty<Object> kPropertyArr = propertyDelegates[0];
            WebView safeWebView = ((WebViewBinding) releaseOnDestroyDelegateKt$releaseOnDestroy$1.getValue(this, kPropertyArr)).webView;
            if (safeWebView != null) {
                WebSettings settings = safeWebView.getSettings();
                settings.setBuiltInZoomControls(false);
                settings.setDisplayZoomControls(false);
                // Pages may run JavaScript and use DOM storage, but they cannot read local files
                // or open new windows by script.
                settings.setAllowFileAccess(false);
                settings.setLoadWithOverviewMode(true);
                // 1 is LOAD_CACHE_ELSE_NETWORK. A cached copy is used when one exists, even if it
                // is stale, and the network is used otherwise.
                settings.setCacheMode(1);
                settings.setDomStorageEnabled(true);
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                Context context = safeWebView.getContext();
                // Only the app's own pages get the native bridge.
                if (context != null && WebViewActivity.isAppPage(string)) {
                    safeWebView.addJavascriptInterface(new WebAppInterface(context, "WebViewDialog", null, 60), "Android");
                }
                safeWebView.loadUrl(string);
            }
            unit = Unit.INSTANCE;
        }
        // Without a URL argument there is nothing to show, so the dialog is closed.
        if (unit == null) {
            dismiss();
        }
    }

    @Override
    public final String getLogTag() {
        return this.TAG;
    }
}
