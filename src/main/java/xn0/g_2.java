/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package xn0;

public interface g_2 {
}
