package app.lens2;

/** A stream of values (the stream base under another name). */
public abstract class Observable extends ValueProvider2 {
    public Observable(Object context) {
        super(context);
    }
}
