/*
 * Declares no methods; implementers take on only the type itself.
 */
package li0;

public interface f_2 {
}
