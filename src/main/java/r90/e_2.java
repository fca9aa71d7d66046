/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package r90;

public interface e_2 {
}
