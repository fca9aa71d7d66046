package yx0;

/** Stand-in: kotlinx.coroutines.BuildersKt under a minified name; the same launch$default as app.video.helpers.BuildersKt. */
public final class h_2 {
    private h_2() {
    }

    public static kotlinx.coroutines.Job i(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                          kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return app.video.helpers.BuildersKt.i(scope, context, start, block, mask);
    }
}
