/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package sa1;

public interface d_2 {
}
