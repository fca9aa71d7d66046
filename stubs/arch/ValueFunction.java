package arch;

/** Stand-in: androidx.arch.core.util.Function under a renamed name. */
public interface ValueFunction extends androidx.arch.core.util.Function<Object, Object> {
}
