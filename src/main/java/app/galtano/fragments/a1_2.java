/*
 * Declares an empty interface with no members.
 */
package app.galtano.fragments;

public interface a1_2 {
}
