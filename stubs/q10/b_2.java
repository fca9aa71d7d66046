package q10;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
