/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package wo1;

public interface h_2 {
}
