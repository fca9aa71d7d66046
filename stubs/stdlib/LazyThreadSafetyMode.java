package stdlib;

/** Stand-in: kotlin.LazyThreadSafetyMode under a renamed name; each maps to the real mode. */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED, PUBLICATION, NONE;

    kotlin.LazyThreadSafetyMode real() {
        return kotlin.LazyThreadSafetyMode.valueOf(name());
    }
}
