/*
 * Holds the pre-login policy consent sheet's root and its header, description and done text views,
 * each set once in the constructor without checks.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of bottom_sheet_policy_consent_pre_login. */
public final class PreLoginPolicyConsentBottomSheetBinding {
    /**
     * There is no getRoot; callers read rootView directly.
     */
    public final ConstraintLayout rootView;
    public final TextView tvDescription;
    public final TextView tvDone;
    public final TextView tvHeader;

    public PreLoginPolicyConsentBottomSheetBinding(ConstraintLayout rootView, TextView tvDescription, TextView tvDone, TextView tvHeader) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvDone = tvDone;
        this.tvHeader = tvHeader;
    }
}
