/*
 * Declares an empty interface, with nothing for an implementing type to provide.
 */
package up1;

public interface c_2 {
}
