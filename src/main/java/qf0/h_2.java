/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package qf0;

public interface h_2 {
}
