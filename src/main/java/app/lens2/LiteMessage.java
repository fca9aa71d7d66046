package app.lens2;

/** The lens event messages' base under another name. */
public abstract class LiteMessage extends GeneratedMessageLite {
}
