/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package en1;

public interface e_2 {
}
