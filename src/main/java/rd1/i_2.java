/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package rd1;

public interface i_2 {
}
