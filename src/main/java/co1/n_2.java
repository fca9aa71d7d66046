/*
 * Declares an interface with no members at all.
 */
package co1;

public interface n_2 {
}
