package app.split.internal;

/** Stand-in: Compose UI's TestTagKt under a minified name; i is Modifier.testTag. */
public final class e1_2 {
    private e1_2() {
    }

    public static androidx.compose.ui.e_2 i(androidx.compose.ui.e_2 modifier, String tag) {
        return modifier.then("testTag:" + tag);
    }
}
