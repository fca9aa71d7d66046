/*
 * Declares a member-less interface, with no contract for implementing types.
 */
package tq0;

public interface i_2 {
}
