package dagger.hilt.android.internal.managers;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public final class a_2 {
    private a_2() {
    }

    public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
