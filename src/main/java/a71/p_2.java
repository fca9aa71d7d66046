/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package a71;

public interface p_2 {
}
