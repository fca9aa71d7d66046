/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package l91;

public interface k_2 {
}
