/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package ed1;

public interface c_2 {
}
