package dagger.hilt.android.internal.managers;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public final class g_2 {
    private g_2() {
    }

    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
