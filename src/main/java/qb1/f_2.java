/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package qb1;

public interface f_2 {
}
