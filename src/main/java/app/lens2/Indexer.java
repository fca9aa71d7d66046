package app.lens2;

/** A subscription that is also a fusable queue. */
public interface Indexer extends FusableQueue, Subscription {
}
