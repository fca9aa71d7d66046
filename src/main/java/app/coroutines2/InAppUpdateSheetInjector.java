/*
 * Single-method interface that takes an InAppUpdateBottomSheet through injectInAppUpdateSheet.
 */
package app.coroutines2;

import moj.feature.appupdate.InAppUpdateBottomSheet;

/** The fragment component's injector of the in-app update sheet. */
public interface InAppUpdateSheetInjector {
    void injectInAppUpdateSheet(InAppUpdateBottomSheet sheet);
}
