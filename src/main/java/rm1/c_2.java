/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package rm1;

public interface c_2 {
}
