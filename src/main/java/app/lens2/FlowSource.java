package app.lens2;

/** A source of a back-pressured stream: the Reactive Streams publisher. */
public interface FlowSource extends org.reactivestreams.Publisher<Object> {
}
