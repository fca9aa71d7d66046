/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package ac1;

public interface j_2 {
}
