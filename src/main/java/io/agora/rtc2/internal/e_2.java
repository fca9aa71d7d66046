/*
 * Declares an empty final class that has no fields or methods.
 */
package io.agora.rtc2.internal;

public final class e_2 {
}
