/*
 * Declares no members, so a class can implement it without adding any methods.
 */
package nc1;

public interface c_2 {
}
