/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package pj0;

public interface b_2 {
}
