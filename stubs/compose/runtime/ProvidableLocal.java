package compose.runtime;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Stand-in: Compose's ProvidableCompositionLocal under a renamed name. */
public class ProvidableLocal {
    private final Function0<?> defaultFactory;

    ProvidableLocal(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    /** The value provided nearest to the current call, else the default. */
    public Object current(Composer composer) {
        for (Map<ProvidableLocal, Object> values : ((ComposerImpl) composer).provided) {
            if (values.containsKey(this)) return values.get(this);
        }
        // Calls the factory on every read, where Compose evaluates a local's default once.
        return defaultFactory.invoke();
    }

    /** The value provided nearest to the composition running on this thread, else the default. */
    public Object getCurrent() {
        ComposerImpl composer = ComposerImpl.ACTIVE.get();
        return composer != null ? current(composer) : defaultFactory.invoke();
    }
}
