/*
 * Destination body that opens a URL from the back-stack entry in a web view. It decodes the
 * web_view_url argument. When the page state is Active, it takes the campaign id and the web view
 * title from the view model, then builds an EntryPoint for the activity and that campaign. If the
 * URL's host is clipstream.example, talkhub.example, talkhub-alt.example or a subdomain of one, it
 * stores the current user's id and token as cookies for that URL. Last, it renders WebViewScreen
 * with a bridge on the same EntryPoint, a client on the activity, and an InvokeStateCallback for
 * the navigation callbacks.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import bridge.EntryPoint;

import app.campaign.CampaignHeaderData;
import app.campaign.CreatorPermission;

import in.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.CampaignDetailState;
import in.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.PageState;

import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.common.model.BridgeDetail;
import app.common.model.UrlDetails;

import nav.NavigationCallbacks;

import qccamera.LoggedInUser;

import unnamed.TextBuilderKt;

import app.core.util.ExternalLinkWebViewClient;
import app.core.util.TextUrlUtils;

import app.chipgroup.WebViewScreenKt;

public final class WebViewScreen extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final CampaignDetailState $viewModel;
    public final ZallaNexActivity $this_run;
    public final NavigationCallbacks $this$CreatorPortalAppScreen;

    public WebViewScreen(NavigationCallbacks $captured_local_variable$0, ZallaNexActivity $receiver, CampaignDetailState $captured_local_variable$2) {
        super(3);
        this.$viewModel = $captured_local_variable$2;
        this.$this_run = $receiver;
        this.$this$CreatorPortalAppScreen = $captured_local_variable$0;
    }

    @Override
    public final Unit invoke(NavBackStackEntry it, Composer $composer, Integer $changed) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            ZallaNexActivity.ListingScreen(this.$this$CreatorPortalAppScreen, $composer);
            BaseBundle arguments = it.getArguments();
            // Stays empty unless the cookie branch below finds a current user with a non-null
            // token.
            String token = "";
            String webViewUrlArg;
            if (arguments == null || (webViewUrlArg = arguments.getString("web_view_url")) == null) {
                webViewUrlArg = "";
            }
            // Decoded once as UTF-8; the host checks, the cookies and the web view all use this
            // decoded form. A missing argument gives an empty url.
            String webViewUrl = URLDecoder.decode(webViewUrlArg, StandardCharsets.UTF_8.toString());
            PageState pageState = this.$viewModel.pageState;
            PageState.Active active;
            // Only an Active page state supplies campaign data; any other state leaves both the
            // campaign id and the title at their fallbacks.
            if (pageState instanceof PageState.Active) {
                active = (PageState.Active) pageState;
            } else {
                active = null;
            }
            CampaignHeaderData campaignHeader;
            String campaignId;
            if (active != null && (campaignHeader = active.campaignHeader) != null) {
                campaignId = campaignHeader.campaignId;
            } else {
                campaignId = null;
            }
            CreatorPermission creatorPermission;
            String webViewTitle;
            // A missing state, permission or title gives an empty title rather than null.
            if (active == null || (creatorPermission = active.creatorPermission) == null || (webViewTitle = creatorPermission.webViewTitle) == null) {
                webViewTitle = "";
            }
            // The campaign id is null here when the page is not Active or has no header.
            EntryPoint hiltEntryPoint = new EntryPoint(this.$this_run, campaignId);
            Intrinsics.checkNotNullExpressionValue(webViewUrl, "webViewUrl");
            boolean isVideoAppHost;
            // The host is lowercased with Locale.ROOT, so "Clipstream.Example" also matches. An
            // empty host, or a URISyntaxException from getHost, counts as no match, and the
            // exception only prints its stack trace.
            try {
                String host = TextUrlUtils.getHost(webViewUrl);
                if (!TextUtils.isEmpty(host)) {
                    String lowerHost;
                    if (host != null) {
                        lowerHost = host.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerHost, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    } else {
                        lowerHost = null;
                    }
                    isVideoAppHost = lowerHost != null && isHostOrSubdomain(lowerHost, "clipstream.example");
                } else {
                    isVideoAppHost = false;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                isVideoAppHost = false;
            }
            boolean isSocialAppHost = false;
            // The second lookup runs only when the first did not match, so at most one of the two
            // flags is true.
            if (!isVideoAppHost) {
                try {
                    String host = TextUrlUtils.getHost(webViewUrl);
                    if (!TextUtils.isEmpty(host)) {
                        String lowerHost;
                        if (host != null) {
                            lowerHost = host.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerHost, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        } else {
                            lowerHost = null;
                        }
                        // Either of the two domains, or a subdomain of one, sets the same flag.
                        if (lowerHost != null && isHostOrSubdomain(lowerHost, "talkhub.example")) {
                            isSocialAppHost = true;
                        } else if (lowerHost != null && isHostOrSubdomain(lowerHost, "talkhub-alt.example")) {
                            isSocialAppHost = true;
                        }
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            // Session cookies are only handed to the app's own hosts.
            if (isVideoAppHost || isSocialAppHost) {
                StringBuilder userIdBuilder = TextBuilderKt.createStringBuilder("userId=");
                EntryPoint.HiltEntryPoint userEntryPoint = hiltEntryPoint.hiltEntryPoint;
                // hiltEntryPoint must be initialized on the EntryPoint by now, or an
                // UninitializedPropertyAccessException is thrown.
                if (userEntryPoint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hiltEntryPoint");
                    throw null;
                }
                LoggedInUser currentUser = userEntryPoint.getUserRepository().getCurrentUser();
                String userId;
                // With no current user or no user id, the cookie is just "userId=" with an empty
                // value.
                if (currentUser == null || (userId = currentUser.userId) == null) {
                    userId = "";
                }
                String userIdCookie = userIdBuilder.append(userId).toString();
                StringBuilder tokenBuilder = TextBuilderKt.createStringBuilder("token=");
                EntryPoint.HiltEntryPoint tokenEntryPoint = hiltEntryPoint.hiltEntryPoint;
                if (tokenEntryPoint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hiltEntryPoint");
                    throw null;
                }
                LoggedInUser tokenUser = tokenEntryPoint.getUserRepository().getCurrentUser();
                if (tokenUser != null) {
                    String userToken = tokenUser.token;
                    if (userToken != null) {
                        token = userToken;
                    }
                }
                String tokenCookie = tokenBuilder.append(token).toString();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(webViewUrl, userIdCookie);
                cookieManager.setCookie(webViewUrl, tokenCookie);
            }
            // The bridge reuses the EntryPoint built above, so it carries the same campaign id.
            BridgeDetail bridgeDetail = new BridgeDetail(hiltEntryPoint, "Android");
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion);
            UrlDetails urlDetails = new UrlDetails(webViewUrl);
            ZallaNexActivity zallaNexActivity = this.$this_run;
            Intrinsics.checkNotNullParameter(zallaNexActivity, "<this>");
            // The web view gets the decoded url wrapped in UrlDetails, an
            // ExternalLinkWebViewClient bound to the activity, and InvokeStateCallback, which
            // calls onComplete on the captured navigation callbacks.
            WebViewScreenKt.WebViewScreen(modifier, webViewTitle, urlDetails, bridgeDetail, null, new ExternalLinkWebViewClient(zallaNexActivity), null, new InvokeStateCallback(this.$this$CreatorPortalAppScreen), $composer, 266758, 80);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // True when the host is the given domain or one of its subdomains.
    private static boolean isHostOrSubdomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
