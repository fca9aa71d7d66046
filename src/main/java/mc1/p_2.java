/*
 * Declares a member-less interface; implementing it requires no methods at all.
 */
package mc1;

public interface p_2 {
}
