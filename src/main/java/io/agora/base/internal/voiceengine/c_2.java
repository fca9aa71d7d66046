/*
 * Declares an empty final class that has no members or behavior.
 */
package io.agora.base.internal.voiceengine;

public final class c_2 {
}
