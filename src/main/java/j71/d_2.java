/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package j71;

public interface d_2 {
}
