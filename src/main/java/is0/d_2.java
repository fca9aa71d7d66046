/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package is0;

public interface d_2 {
}
