/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package op1;

public interface d_2 {
}
