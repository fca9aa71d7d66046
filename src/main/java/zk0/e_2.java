/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package zk0;

public interface e_2 {
}
