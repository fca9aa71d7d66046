/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package z41;

public interface w_2 {
}
