/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package ls0;

public interface p_2 {
}
