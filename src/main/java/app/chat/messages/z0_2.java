/*
 * An empty interface in the chat messages package; implementing it adds nothing.
 */
package app.chat.messages;

public interface z0_2 {
}
