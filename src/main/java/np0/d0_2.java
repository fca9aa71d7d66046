/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package np0;

public interface d0_2 {
}
