/*
 * Wires the done button to a consent report: the flag is cleared, the sheet's callback, if one is
 * set, gets true, and only then is the sheet dismissed. A sheet with no callback still closes,
 * with nothing reported. All three steps run synchronously within the click.
 */
package listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet;

/** The policy sheet's done button: the user consents, the sheet reports it once and closes. */
public final class DoneClickListener implements View.OnClickListener {
    private final PreLoginPolicyConsentBottomSheet sheet;

    public DoneClickListener(PreLoginPolicyConsentBottomSheet sheet, int id) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // The dismissal that follows must not report a refusal as well.
        sheet.notifyOnDismiss = false;
        Function1<? super Boolean, Unit> callback = sheet.onDismissCallback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        sheet.dismiss();
    }
}
