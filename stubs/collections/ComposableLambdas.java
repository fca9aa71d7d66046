package collections;

import compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's ComposableLambdaKt under a renamed name; the lambda runs as it is. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    @SuppressWarnings("rawtypes")
    public static Function2 composableLambda(Composer composer, int key, Object block) {
        return (Function2) block;
    }

    /** composableLambdaInstance(key, tracked, block): the block as it is. */
    @SuppressWarnings("rawtypes")
    public static Function2 composableLambda(int key, Object block, boolean tracked) {
        return (Function2) block;
    }

    /** rememberComposableLambda(key, tracked, block): the block as it is. */
    @SuppressWarnings("rawtypes")
    public static Function2 rememberLambda(Composer composer, int key, Object block) {
        return (Function2) block;
    }

    /** composableLambdaInstance(key, tracked, block): the block as it is. */
    @SuppressWarnings("rawtypes")
    public static Function2 lambdaInstance(int key, Object block, boolean tracked) {
        return (Function2) block;
    }
}
