package by0;

/** Stand-in: kotlinx.coroutines.flow.FlowCollector under a minified name. */
public interface i_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
