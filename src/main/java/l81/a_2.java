/*
 * Declares no methods; implementers take on only the type itself.
 */
package l81;

public interface a_2 {
}
