/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package l51;

public interface k0_2 {
}
