/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package yn0;

public interface b_2 {
}
