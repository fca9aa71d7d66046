package dagger.hilt.android.internal.managers;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public interface h_2 {
}
