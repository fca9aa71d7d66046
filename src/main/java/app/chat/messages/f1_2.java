/*
 * An empty interface in the chat messages package; it declares no members.
 */
package app.chat.messages;

public interface f1_2 {
}
