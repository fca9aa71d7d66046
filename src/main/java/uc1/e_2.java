/*
 * Declares a member-less interface, leaving implementers nothing to write.
 */
package uc1;

public interface e_2 {
}
