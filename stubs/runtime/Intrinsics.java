package runtime;

/** Stand-in: kotlin.jvm.internal.Intrinsics under a renamed name; the fullest stand-in, kotlinutil.Intrinsics, hands on to it. */
public final class Intrinsics extends kotlinutil.Intrinsics {
    private Intrinsics() {
    }
}
