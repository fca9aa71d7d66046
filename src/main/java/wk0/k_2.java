/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package wk0;

public interface k_2 {
}
