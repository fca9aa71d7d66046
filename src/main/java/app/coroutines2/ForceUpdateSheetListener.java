/*
 * Single-method interface that hands a ForceUpdateBottomSheet to onSheetAction.
 */
package app.coroutines2;

import moj.feature.appupdate.ForceUpdateBottomSheet;

/** The fragment component's injector of the update prompt. */
public interface ForceUpdateSheetListener {
    void onSheetAction(ForceUpdateBottomSheet sheet);
}
