/*
 * Declares an interface with no members of any kind inside.
 */
package mq1;

public interface c_2 {
}
