/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package zs1;

public interface u_2 {
}
