/*
 * Declares no methods; implementers take on only the type itself.
 */
package kd0;

public interface f_2 {
}
