/*
 * Declares no methods; implementers take on only the type itself.
 */
package iq1;

public interface d_2 {
}
