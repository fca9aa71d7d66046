/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package aa1;

public interface i_2 {
}
