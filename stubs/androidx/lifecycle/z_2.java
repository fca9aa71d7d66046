package androidx.lifecycle;

/** Stand-in: LifecycleOwner under a minified name. */
public interface z_2 extends LifecycleOwner {
}
