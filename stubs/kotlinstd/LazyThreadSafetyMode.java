package kotlinstd;

/** Stand-in: kotlin.LazyThreadSafetyMode under a renamed name. */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
