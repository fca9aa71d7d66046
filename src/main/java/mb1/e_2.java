/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package mb1;

public interface e_2 {
}
