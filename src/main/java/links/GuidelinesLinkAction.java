/*
 * Supplies the guidelines address to PolicyLinkAction, which reads the sheet's URLs on each tap
 * and opens the result; a null address opens nothing.
 */
package links;

import android.content.Context;

import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet;
import tncpolicy.TermsAndConditionUrls;

/** The guidelines link of the policy sheet. */
public final class GuidelinesLinkAction extends PolicyLinkAction {
    public GuidelinesLinkAction(PreLoginPolicyConsentBottomSheet sheet, int id, Context context) {
        super(context, sheet);
    }

    @Override
    String url(TermsAndConditionUrls urls) {
        return urls.getGuidelinesUrl();
    }
}
