/*
 * Supplies the terms address to PolicyLinkAction, which reads the sheet's URLs on each tap and
 * opens it; a null address opens nothing.
 */
package links;

import android.content.Context;

import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet;
import tncpolicy.TermsAndConditionUrls;

/** The terms link of the policy sheet. */
public final class TermsLinkAction extends PolicyLinkAction {
    public TermsLinkAction(Context context, int id, PreLoginPolicyConsentBottomSheet sheet) {
        super(context, sheet);
    }

    @Override
    String url(TermsAndConditionUrls urls) {
        return urls.getTermsUrl();
    }
}
