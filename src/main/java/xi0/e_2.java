/*
 * Declares an empty public interface; implementing it adds no methods to write.
 */
package xi0;

public interface e_2 {
}
