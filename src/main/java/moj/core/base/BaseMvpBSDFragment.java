package moj.core.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Bottom-sheet dialog base of the MVP screens; V is the view its presenter talks to. */
public abstract class BaseMvpBSDFragment<V> extends BottomSheetDialogFragment {
}
