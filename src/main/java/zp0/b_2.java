/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package zp0;

public interface b_2 {
}
