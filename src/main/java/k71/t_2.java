/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package k71;

public interface t_2 {
}
