/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package dq1;

public interface g_2 {
}
