/*
 * Supplies the chat metadata repository to the app component, from the feed service it is given.
 */
package chat;

/** A module of the app component; its providers come in with the parts that use them. */
public final class ChatModule {
    /** The metadata of the posts and stories that messages share: fetched from the backend (its in-memory replacement), then kept. */
    public chat.repository.ChatSyncSource provideMessageMetaDataRepository(network.VideoFeedService feed) {
        // Each call wraps the feed in a new in-memory metadata service and a new repository. The
        // app component calls this only once and caches the result.
        return chat.remote.CommentFilterKt.messageMetaDataRepository(new backend.InMemoryChatMetaService(feed));
    }
}
