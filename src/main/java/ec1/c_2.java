/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package ec1;

public interface c_2 {
}
