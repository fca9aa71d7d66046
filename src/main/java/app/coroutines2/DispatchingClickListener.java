/*
 * Routes clicks from several owners through one listener class and casts owner by id: 0 treats it
 * as the update sheet, 20 as a search header model, and any other id does nothing.
 */
package app.coroutines2;

import android.view.View;

import kotlin.jvm.functions.Function0;

import search.epoxy.SearchAllHeaderEpoxyModel;

/**
 * The click listeners of several rows, told apart by their id: 20 is the "more" button of a search
 * results header, which runs the header's onMoreClick; 0 is the update prompt's update button.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public DispatchingClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (id == 0) {
            // The update prompt's update button: to the app's page in the store.
            moj.feature.appupdate.ForceUpdateBottomSheet sheet = (moj.feature.appupdate.ForceUpdateBottomSheet) owner;
            // The event is tracked before the store opens, so it is recorded even if opening the
            // store fails.
            sheet.trackEvent("update");
            moj.feature.appupdate.AppUpdateChecker.openStorePage(sheet.requireContext());
            return;
        }
        if (id == 20) {
            Function0<?> onMoreClick = ((SearchAllHeaderEpoxyModel) owner).onMoreClick;
            // onMoreClick may be null, so a header without a handler ignores the click.
            if (onMoreClick != null) {
                onMoreClick.invoke();
            }
        }
    }
}
