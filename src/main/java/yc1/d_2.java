/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package yc1;

public interface d_2 {
}
