/*
 * An interface without methods or constants; implementing types owe nothing.
 */
package uo0;

public interface k_2 {
}
