/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package vo1;

public interface c_2 {
}
