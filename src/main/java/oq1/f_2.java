/*
 * Public interface with no members, so implementers need no methods.
 */
package oq1;

public interface f_2 {
}
