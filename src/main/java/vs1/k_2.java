/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package vs1;

public interface k_2 {
}
