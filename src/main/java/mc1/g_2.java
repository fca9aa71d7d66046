/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package mc1;

public interface g_2 {
}
