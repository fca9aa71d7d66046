package app.coroutines;

/** Stand-in: a minified library type that a tap detector's frame keeps between suspensions; only carried. */
public final class ChannelSelectResult {
}
