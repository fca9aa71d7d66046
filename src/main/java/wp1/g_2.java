/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package wp1;

public interface g_2 {
}
