package compose.runtime;

/** Stand-in: Compose's DisposableEffectResult under a minified name. */
public interface x0_2 {
    void dispose();
}
