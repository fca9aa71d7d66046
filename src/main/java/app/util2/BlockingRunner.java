/*
 * Static helpers. Two make a release delegate from a fragment or any lifecycle owner, one turns a
 * list into a Gson JSON array, and one rethrows a failed result's exception.
 */
package app.util2;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.List;

import moj.core.util.ReleaseOnDestroyDelegateKt$releaseOnDestroy$1;

/** Fragment property helpers, and the JSON form of analytics metrics. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    /** A property of the fragment that is released with its view. */
    public static ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 releaseOnDestroy(Fragment fragment) {
        return new ReleaseOnDestroyDelegateKt$releaseOnDestroy$1(fragment);
    }

    /** A property of the activity that is released when it is destroyed. */
    public static ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 releaseOnDestroy(androidx.lifecycle.LifecycleOwner activity) {
        return new ReleaseOnDestroyDelegateKt$releaseOnDestroy$1(activity);
    }

    /** The list as a JSON array. */
    public static JsonArray toJsonArray(List<?> list) {
        // A null list gives JSON null, which getAsJsonArray rejects with an IllegalStateException.
        return new Gson().toJsonTree(list).getAsJsonArray();
    }

    /** A background step's result: a failure is thrown here, any other value is done with. */
    public static void process(Object result) {
        // A failed Result's exception is rethrown; any other value returns normally.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
