/*
 * Routes clicks by a numeric id: the owner is cast to the type that id expects, and one of its
 * actions runs. An id paired with an owner of another type fails with ClassCastException at click
 * time, and an unknown id throws IllegalStateException. A new listener needs its own case here and
 * that id passed to the constructor.
 */
package social.ui;

import android.view.View;

import in.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet;
import in.calvirio.sharechat.moj.reportDialog.ShowReceivedDialogContinuation;

/** The app's click listeners that R8 merged into one class: each id is one listener of its owner. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public ViewClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 17: {
                // The report-submitted sheet's "track report": the received sheet takes its place.
                ReportSubmittedBottomSheet sheet = (ReportSubmittedBottomSheet) this.owner;
                // The view supplies the context and the sheet supplies its activity; the
                // continuation's remaining arguments are passed as null.
                new ShowReceivedDialogContinuation(sheet, null).invoke(null, view.getContext(), sheet.getActivity(), null);
                return;
            }
            case 19:
                // The edit-profile screen's save button.
                ((in.calvirio.sharechat.settings.accounts.MojEditProfileActivity) this.owner).saveProfile(false);
                return;
            default:
                throw new IllegalStateException("No click listener " + this.id);
        }
    }
}
