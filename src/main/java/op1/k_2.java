/*
 * Public interface with no members, so implementers need no methods.
 */
package op1;

public interface k_2 {
}
