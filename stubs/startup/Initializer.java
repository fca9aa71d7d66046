package startup;

/* Stand-in: androidx.startup's Initializer under a renamed name. */
public interface Initializer<T> extends androidx.startup.Initializer<T> {
}
