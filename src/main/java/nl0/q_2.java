/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package nl0;

public interface q_2 {
}
