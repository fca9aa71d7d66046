package x10;

/* Stand-in: Hilt's GeneratedComponentManager under a renamed name; the same as hiltinternal's. */
public interface GeneratedComponentManager extends hiltinternal.GeneratedComponentManager {
}
