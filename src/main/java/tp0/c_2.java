/*
 * Declares an interface with no members; implementing it adds no methods.
 */
package tp0;

public interface c_2 {
}
