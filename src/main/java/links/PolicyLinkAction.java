/*
 * Handles the taps on the policy sheet's links: each subclass only picks its address from the
 * sheet's TermsAndConditionUrls, and invoke does the rest. The URLs are read from the sheet at tap
 * time, not at construction, so URLs the sheet receives later still open. The navigator is fetched
 * through the sheet's property delegate only when there is an address to open.
 */
package links;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet;
import navigation.LoginNavigator;
import tncpolicy.TermsAndConditionUrls;

/** A tap on a link of the policy sheet: opens the link's address, when the sheet was given one. */
public abstract class PolicyLinkAction implements Function0<Unit> {
    private final Context context;
    private final PreLoginPolicyConsentBottomSheet sheet;

    PolicyLinkAction(Context context, PreLoginPolicyConsentBottomSheet sheet) {
        this.context = context;
        this.sheet = sheet;
    }

    abstract String url(TermsAndConditionUrls urls);

    @Override
    public final Unit invoke() {
        TermsAndConditionUrls urls = sheet.tncUrls;
        String url = urls != null ? url(urls) : null;
        if (url != null) {
            ((LoginNavigator) sheet.loginNavigator$delegate.getValue()).openUrl(context, url, false);
        }
        return Unit.INSTANCE;
    }
}
