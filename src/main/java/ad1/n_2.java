/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package ad1;

public interface n_2 {
}
