/*
 * Declares no methods; implementers take on only the type itself.
 */
package jc1;

public interface i_2 {
}
