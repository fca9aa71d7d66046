/*
 * Declares no methods; implementers take on only the type itself.
 */
package jo0;

public interface c0_2 {
}
