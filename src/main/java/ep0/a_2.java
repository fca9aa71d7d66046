/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package ep0;

public interface a_2 {
}
