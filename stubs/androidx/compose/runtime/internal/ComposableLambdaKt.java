package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in: Compose's composable lambdas (Compose is not served): the lambda itself, called as a plain function. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    /**
     * There is no tracked flag, and no recompose scope is recorded; every call goes straight to
     * block.
     */
    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return new ComposableLambda(key, block);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class ComposableLambda implements Function2, Function3, Function4 {
        public final int key;
        public final Object block;

        ComposableLambda(int key, Object block) {
            this.key = key;
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((Function2) block).invoke(p1, p2);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return ((Function3) block).invoke(p1, p2, p3);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            return ((Function4) block).invoke(p1, p2, p3, p4);
        }
    }
}
