/*
 * For type 0, tells each PlaybackListener handed to a the stored index together with the
 * PlaybackSource's current state; the type fixes how value is cast, and any other type throws.
 */
package app.lens2;

public final class ActionConsumer implements cq_2 {
    public final int type;

    public final Object value;

    public final int index;

    public ActionConsumer(int index, int type, Object value) {
        this.type = type;
        this.value = value;
        this.index = index;
    }

    @Override
    public final void a(Object var1) {
        switch (this.type) {
            case 0: {
                PlaybackSource source = (PlaybackSource) this.value;
                ((PlaybackListener) var1).onUpdate(this.index, source.state);
                return;
            }
            default:
                throw null;
        }
    }
}
