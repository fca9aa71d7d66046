/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package ei0;

public interface b_2 {
}
