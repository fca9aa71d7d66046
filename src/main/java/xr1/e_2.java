/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package xr1;

public interface e_2 {
}
