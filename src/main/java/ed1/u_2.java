/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package ed1;

public interface u_2 {
}
