/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package wm1;

public interface g_2 {
}
