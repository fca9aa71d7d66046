/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package zq1;

public interface o_2 {
}
