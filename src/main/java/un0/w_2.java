/*
 * An interface declaring no members; implementing it takes on no methods.
 */
package un0;

public interface w_2 {
}
