/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package jo1;

public interface l_2 {
}
