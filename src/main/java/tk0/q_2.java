/*
 * Declares a member-less interface; a type implementing it gains nothing to implement.
 */
package tk0;

public interface q_2 {
}
