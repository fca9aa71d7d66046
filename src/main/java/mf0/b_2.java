/*
 * Declares a member-less interface; implementing it requires no methods at all.
 */
package mf0;

public interface b_2 {
}
