/*
 * An interface declaring no members; implementing types take on no methods.
 */
package u81;

public interface f_2 {
}
