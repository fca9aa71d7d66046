package results;

/** Stand-in: kotlin.ResultKt (and fragment-ktx's setFragmentResultListener) under a renamed name; hands on to the real ones. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** setFragmentResultListener */
    @SuppressWarnings("unchecked")
    public static void setResultListener(androidx.fragment.app.Fragment fragment, String requestKey,
                                         kotlin.jvm.functions.Function2 listener) {
        androidx.fragment.app.FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }
}
