/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package yp1;

public interface e_2 {
}
