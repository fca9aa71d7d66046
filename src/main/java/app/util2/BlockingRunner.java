package app.util2;

import androidx.fragment.app.Fragment;

import moj.core.util.ReleaseOnDestroyDelegateKt$releaseOnDestroy$1;

/** Fragment property helpers. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    /** A property of the fragment that is released with its view. */
    public static ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 releaseOnDestroy(Fragment fragment) {
        return new ReleaseOnDestroyDelegateKt$releaseOnDestroy$1(fragment);
    }
}
