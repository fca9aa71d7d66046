package dagger.hilt.android.internal.managers;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public final class c_2 {
    private c_2() {
    }

    public interface c_3 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    }
}
