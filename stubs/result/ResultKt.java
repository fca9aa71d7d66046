package result;

/** Stand-in: kotlin.ResultKt under a renamed name; hands on to throwOnFailure. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
