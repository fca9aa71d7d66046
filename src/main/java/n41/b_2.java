/*
 * Declares no members, so a class can implement it without adding any methods.
 */
package n41;

public interface b_2 {
}
