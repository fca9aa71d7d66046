/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package dp0;

public interface e_2 {
}
