/*
 * Declares no methods; implementers take on only the type itself.
 */
package jp0;

public interface e_2 {
}
