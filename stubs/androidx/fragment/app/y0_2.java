package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.a1_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Stand-in: fragment-ktx's FragmentViewModelLazyKt under its minified name; hands on to it. */
public final class y0_2 {
    private y0_2() {
    }

    /** createViewModelLazy(fragment, class, store, extras, factory). */
    public static a1_2 c(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return new a1_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** The owner held by a viewModels() owner delegate. */
    public static ViewModelStoreOwner a(Lazy owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }
}
