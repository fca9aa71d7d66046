/*
 * A member injector that fills the blocked accounts fragment's injected fields.
 */
package blockedaccounts;

import moj.feature.privacy.ui.blockedaccounts.BlockedAccountsFragment;

/** Implemented by the fragment component: sets the blocked accounts screen's injected fields. */
public interface BlockedAccountsInjector {
    void inject(BlockedAccountsFragment fragment);
}
