/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package xe0;

public interface d_2 {
}
