/*
 * Public interface with no members, so implementers need no methods.
 */
package oo0;

public interface d_2 {
}
