package app.lens2;

/** The stream type under another name. */
public abstract class fl3 extends Observable {
    public fl3(Object context) {
        super(context);
    }
}
