/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package g61;

public interface j_2 {
}
