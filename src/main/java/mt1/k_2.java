/*
 * Declares an interface with an empty body and no members.
 */
package mt1;

public interface k_2 {
}
