package compose.runtime;

/** Stand-in: Compose's ProvidedValue under a minified name. */
public final class p2_2 extends ProvidedValue {
    p2_2(ProvidableLocal local, Object value) {
        super(local, value);
    }
}
