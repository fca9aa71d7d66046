/*
 * Declares a member-less interface; implementing it requires no methods at all.
 */
package mn0;

public interface d_2 {
}
