/*
 * Declares no methods; implementers take on only the type itself.
 */
package kn1;

public interface q_2 {
}
