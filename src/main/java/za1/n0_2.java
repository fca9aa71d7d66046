/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package za1;

public interface n0_2 {
}
