/*
 * Declares an interface with no members, so implementers owe nothing.
 */
package ao0;

public interface f0_2 {
}
