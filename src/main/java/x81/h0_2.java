/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package x81;

public interface h0_2 {
}
