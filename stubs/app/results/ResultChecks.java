package app.results;

/** Stand-in: kotlin's ResultKt.throwOnFailure under a renamed name; hands on to it. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
