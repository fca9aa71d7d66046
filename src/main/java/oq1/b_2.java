/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package oq1;

public interface b_2 {
}
