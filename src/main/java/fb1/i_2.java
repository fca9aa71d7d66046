/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package fb1;

public interface i_2 {
}
