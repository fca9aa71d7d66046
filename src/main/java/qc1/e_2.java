/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package qc1;

public interface e_2 {
}
