package results;

/** Stand-in: kotlin.ResultKt under a renamed name; hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
