package com.squareup.wire;

/** Stand-in: a minified outline of Kotlin's data-class toString end: appends the int and the closing char. */
public final class a_2 {
    private a_2() {
    }

    public static String a(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }
}
