package hiltinternal;

/* Stand-in: Hilt's GeneratedComponentManager under a renamed name; hands on to the real type. */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
