package t10;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public interface c_2 extends FragmentComponentBuilder {
    c_2 a(Fragment fragment);

    @Override
    default FragmentComponentBuilder fragment(Fragment fragment) {
        return a(fragment);
    }
}
