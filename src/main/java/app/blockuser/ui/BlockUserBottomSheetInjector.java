/*
 * Declares the single member-injection entry point for the block-user sheet fragment.
 */
package app.blockuser.ui;

import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment;

/** Hilt's injector for the block sheet. */
public interface BlockUserBottomSheetInjector {
    void inject(BlockUserBottomSheetFragment fragment);
}
