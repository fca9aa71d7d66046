/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package ag;

public interface h_2 {
}
