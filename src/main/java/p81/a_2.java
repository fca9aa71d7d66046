/*
 * Public interface with no members, so implementers need no methods.
 */
package p81;

public interface a_2 {
}
