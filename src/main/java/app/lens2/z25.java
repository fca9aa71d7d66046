package app.lens2;

/** The stream observer under another name. */
public interface z25 extends ow2 {
}
