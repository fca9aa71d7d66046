/*
 * An empty interface that declares no members, so implementing it requires nothing.
 */
package app.renlatra.state;

public interface a1_2 {
}
