/*
 * apply ignores its argument. It takes the LazyOutputsNode held in second and applies its outputs
 * function to first, for any kind.
 */
package app.camera2;

import app.lens2.LazyOutputsNode;
import app.lens2.Mapper;

/** A merged lambda of the lens streams; kind 4: an initiated session starts the node's outputs for the service registry. */
public final class MultiplexedLambda implements Mapper {
    public final Object first;
    public final int kind;
    public final Object second;

    public MultiplexedLambda(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        return ((LazyOutputsNode) second).outputs.apply(first);
    }
}
