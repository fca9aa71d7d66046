/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package es0;

public interface g_2 {
}
