/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package login3;

public interface o1_2 {
}
