/*
 * Declares an empty final class with no fields, methods or state.
 */
package io.agora.base.internal.voiceengine;

public final class d_2 {
}
