/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package yn1;

public interface m_2 {
}
