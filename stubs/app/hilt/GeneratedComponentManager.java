package app.hilt;

/* Stand-in: Hilt's GeneratedComponentManager under a renamed name; it is the real interface. */
public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
