/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package a81;

public interface m_2 {
}
