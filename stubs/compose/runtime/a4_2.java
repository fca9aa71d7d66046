package compose.runtime;

import kotlin.jvm.functions.Function0;

/** Stand-in: Compose's ProvidableCompositionLocal under a minified name; b is provides. */
public final class a4_2<T> extends ProvidableLocal {
    a4_2(Function0<?> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getCurrent() {
        return (T) super.getCurrent();
    }

    public p2_2 b(Object value) {
        return new p2_2(this, value);
    }
}
