/*
 * Routes the second buttons of dialogs by the id given at construction, casting owner to the
 * dialog of that id; an id without a branch does nothing.
 */
package app.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.coroutines2.UpdateProgressCallback;

import moj.feature.appupdate.ForceUpdateBottomSheet;

/**
 * The click listeners of the dialogs' second buttons, told apart by their id: 2 is the update
 * prompt's cancel button, which closes the app when the prompt blocks it, and else the prompt.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public ActionClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (id == 2) {
            ForceUpdateBottomSheet sheet = (ForceUpdateBottomSheet) owner;
            // The cancel is tracked before either outcome, so both a plain close and an app exit
            // are recorded.
            sheet.trackEvent("cancel");
            if (!sheet.blockApp) {
                sheet.dismissAllowingStateLoss();
                return;
            }
            // An attached listener decides how the app closes. Only without one does the sheet
            // finish every activity of its task affinity itself, and a detached sheet has no
            // activity to finish.
            UpdateProgressCallback listener = sheet.listener;
            if (listener != null) {
                listener.onCloseApp();
            } else {
                FragmentActivity activity = sheet.getActivity();
                if (activity != null) activity.finishAffinity();
            }
        }
    }
}
