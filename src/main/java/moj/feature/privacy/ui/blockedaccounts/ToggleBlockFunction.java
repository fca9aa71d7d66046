/*
 * Function object bound to a BlockedAccountsFragment: given a UserModel, it queues a
 * ToggleBlockAction for that user on the fragment and returns Unit.
 */
package moj.feature.privacy.ui.blockedaccounts;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import kotlinstd.Unit;

import blockedaccounts.ToggleBlockAction;

import app.util7.FragmentExtensionsKt;

import app.user2.UserModel;

public final class ToggleBlockFunction extends FunctionReference implements Function1 {
    public ToggleBlockFunction(BlockedAccountsFragment blockedAccountsFragment) {
        // Records arity 1, the fragment as bound receiver, and the name and signature that
        // describe the reference; invoke does not look these up but calls into the fragment
        // directly.
        super(1, blockedAccountsFragment, BlockedAccountsFragment.class, "toggleBlock", "toggleBlock(Lmoj/core/model/user/UserModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        UserModel userModel = (UserModel) obj;
        // A null argument throws here, with the parameter named p0.
        Intrinsics.checkNotNullParameter(userModel, "p0");
        BlockedAccountsFragment receiver = (BlockedAccountsFragment) this.receiver;
        // Inlined body of toggleBlock: launches the toggle once the fragment has a context.
        FragmentExtensionsKt.launchContextSafeOnResume(receiver, new ToggleBlockAction(receiver, userModel, null));
        return Unit.INSTANCE;
    }
}
