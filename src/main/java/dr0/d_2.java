/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package dr0;

public interface d_2 {
}
