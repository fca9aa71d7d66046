/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package fp0;

public interface b_2 {
}
