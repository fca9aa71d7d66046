/*
 * Declares no methods; implementers take on only the type itself.
 */
package io1;

public interface j1_2 {
}
