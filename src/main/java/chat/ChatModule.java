package chat;

/** A module of the app component; its providers come in with the parts that use them. */
public final class ChatModule {
}
