/*
 * Provides an engine and an outputs stream, each built on first demand through a lazy holder
 * created with the instance; config is built eagerly at construction.
 */
package app.lens2;

public final class LazyOutputs2 implements OutputsProvider4 {
    public final em2 config = new u86().v0();
    public final vw2 engineLazy = gi1_2.p(new LazyInitializer(this, 2));
    public final vw2 outputsLazy = gi1_2.p(new DispatchingTask(this, 23));

    @Override
    public final LensEngine getEngine() {
        return (LensEngine) engineLazy.getValue();
    }

    @Override
    public final fl3 getOutputs() {
        Object value2 = outputsLazy.getValue();
        return (fl3) value2;
    }
}
