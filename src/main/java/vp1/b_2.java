/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package vp1;

public interface b_2 {
}
