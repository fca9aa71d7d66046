package app.lens2;

/** A lens message's builder. */
public class Builder {
}
