/*
 * Declares an interface with no methods or constants; it serves only as a type.
 */
package dp0;

public interface b_2 {
}
