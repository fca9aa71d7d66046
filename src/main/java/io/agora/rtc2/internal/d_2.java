/*
 * Declares an empty final class with no fields, methods or state.
 */
package io.agora.rtc2.internal;

public final class d_2 {
}
