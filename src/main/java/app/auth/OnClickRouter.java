/*
 * Dispatches a click by the id fixed at construction: 11 finishes the owner activity and 14
 * dismisses the report-submitted sheet. The owner must be of the type its id expects, or the cast
 * throws. Any other id throws IllegalStateException.
 */
package app.auth;

import android.view.View;

import in.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet;

/** The app's click listeners that R8 merged into one class: each id is one listener of its owner. */
public final class OnClickRouter implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public OnClickRouter(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 11:
                // The language picker's toolbar navigation (close) button.
                ((android.app.Activity) this.owner).finish();
                return;
            case 14:
                // The report-submitted sheet's cancel button.
                ((ReportSubmittedBottomSheet) this.owner).dismiss();
                return;
            default:
                throw new IllegalStateException("No click listener " + this.id);
        }
    }
}
