/*
 * Declares an empty final class that has no fields or methods.
 */
package io.agora.base.internal.voiceengine;

public final class b_2 {
}
