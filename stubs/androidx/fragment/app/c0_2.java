package androidx.fragment.app;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/** Stand-in: a fragment-ktx helper under its minified name: the view model store of a lazy owner. */
public final class c0_2 {
    private c0_2() {
    }

    public static ViewModelStore a(Lazy owner, String message) {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }
}
