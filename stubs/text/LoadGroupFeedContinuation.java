package text;

/** Stand-in: an asset-pack library type under a renamed name; only handed on, no member called. */
public interface LoadGroupFeedContinuation {
}
