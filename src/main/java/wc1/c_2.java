/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package wc1;

public interface c_2 {
}
