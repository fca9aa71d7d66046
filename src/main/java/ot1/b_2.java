/*
 * Public interface with no members, so implementers need no methods.
 */
package ot1;

public interface b_2 {
}
