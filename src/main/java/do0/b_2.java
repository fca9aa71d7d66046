/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package do0;

public interface b_2 {
}
