/*
 * Supplies the privacy address to PolicyLinkAction, which reads the sheet's URLs on each tap and
 * opens the result; a null address opens nothing.
 */
package links;

import android.content.Context;

import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet;
import tncpolicy.TermsAndConditionUrls;

/** The privacy link of the policy sheet. */
public final class PrivacyLinkAction extends PolicyLinkAction {
    public PrivacyLinkAction(Context context, int id, PreLoginPolicyConsentBottomSheet sheet) {
        super(context, sheet);
    }

    @Override
    String url(TermsAndConditionUrls urls) {
        return urls.getPrivacyUrl();
    }
}
