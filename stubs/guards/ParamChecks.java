package guards;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's parameter check under a renamed name; hands on to Intrinsics. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
