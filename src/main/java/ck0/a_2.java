/*
 * Declares an interface with no members.
 */
package ck0;

public interface a_2 {
}
