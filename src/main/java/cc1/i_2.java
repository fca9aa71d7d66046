/*
 * An interface with no members to implement.
 */
package cc1;

public interface i_2 {
}
