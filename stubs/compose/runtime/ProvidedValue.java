package compose.runtime;

/** Stand-in: Compose's ProvidedValue under a renamed name: a value for a composition local. */
public class ProvidedValue {
    public final ProvidableLocal local;
    public final Object value;

    ProvidedValue(ProvidableLocal local, Object value) {
        this.local = local;
        this.value = value;
    }
}
