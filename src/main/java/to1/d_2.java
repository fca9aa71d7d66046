/*
 * Declares an empty interface, with nothing for an implementing type to provide.
 */
package to1;

public interface d_2 {
}
