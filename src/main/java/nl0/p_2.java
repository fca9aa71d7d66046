/*
 * Public interface with no members, so implementers need no methods.
 */
package nl0;

public interface p_2 {
}
