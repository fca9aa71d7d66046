/*
 * Declares no methods; implementers take on only the type itself.
 */
package j40;

public interface a_2 {
}
