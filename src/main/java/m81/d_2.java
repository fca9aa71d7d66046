/*
 * Declares a member-less interface; implementing it requires no methods at all.
 */
package m81;

public interface d_2 {
}
