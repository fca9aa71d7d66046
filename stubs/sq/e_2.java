package sq;

/** Stand-in: kotlin.ResultKt under a minified name; Z is throwOnFailure, t is createFailure. */
public final class e_2 {
    private e_2() {
    }

    public static void Z(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object t(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
