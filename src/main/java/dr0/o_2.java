/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package dr0;

public interface o_2 {
}
