/*
 * An empty class with no state and no methods.
 */
package network;

public class NetworkClient {
}
