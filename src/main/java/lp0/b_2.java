/*
 * Declares a member-less interface; implementing it requires no methods at all.
 */
package lp0;

public interface b_2 {
}
