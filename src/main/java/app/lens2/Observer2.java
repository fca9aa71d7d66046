package app.lens2;

/** The stream observer under another name. */
public interface Observer2 extends ow2 {
}
