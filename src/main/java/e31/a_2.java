/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package e31;

public interface a_2 {
}
