/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package g61;

public interface d_2 {
}
