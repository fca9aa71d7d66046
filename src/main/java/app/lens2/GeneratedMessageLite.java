package app.lens2;

/** Base of the lens event messages (protobuf-lite messages). */
public abstract class GeneratedMessageLite {
}
