/*
 * Lists the chat message kinds; ShareResultListener passes a constant's name as a string.
 */
package sharechat.library.cvo.chat

/** What a chat message carries. */
enum class MessageType {
    TEXT, POST, MOJ_DEEPLINK, STORY
}
