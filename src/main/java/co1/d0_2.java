/*
 * An interface with no members to implement.
 */
package co1;

public interface d0_2 {
}
