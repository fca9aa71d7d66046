package androidx.lifecycle;

/** Stand-in: LifecycleEventObserver under a minified name. */
public interface x_2 extends LifecycleEventObserver {
}
