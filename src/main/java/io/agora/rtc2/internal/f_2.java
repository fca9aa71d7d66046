/*
 * Declares an empty final class that has no members or behavior.
 */
package io.agora.rtc2.internal;

public final class f_2 {
}
