/*
 * Declares no members, so a class can implement it without adding any methods.
 */
package n91;

public interface i_2 {
}
