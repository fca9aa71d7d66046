/*
 * Declares the single method that injects the sheet's dependencies into a given instance.
 */
package injection;

import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet;

/** Hilt's injector for the pre-login policy sheet. */
public interface PreLoginPolicyConsentBottomSheet_GeneratedInjector {
    void injectFragment(PreLoginPolicyConsentBottomSheet sheet);
}
