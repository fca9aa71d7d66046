/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package vm1;

public interface f_2 {
}
