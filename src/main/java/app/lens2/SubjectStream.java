package app.lens2;

/** A stream that its owner pushes values into. */
public class SubjectStream extends Stream {
}
