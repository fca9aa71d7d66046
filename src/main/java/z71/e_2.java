/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package z71;

public interface e_2 {
}
