/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package se0;

public interface t_2 {
}
