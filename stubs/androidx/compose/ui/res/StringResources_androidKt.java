package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;

import compose.runtime.ComposerImpl;

/** Stand-in: Compose's string resources (Compose is not served): read from the composing view's context. */
public final class StringResources_androidKt {
    private StringResources_androidKt() {
    }

    public static String stringResource(int id, Composer composer) {
        return ((ComposerImpl) composer).context.getString(id);
    }
}
