package app.lens2;

/** A single lens value; q makes the stream each value switches to through the mapper. */
public class g30_2 {
    public x33 q(Object mapper) {
        return new x33(this, mapper);
    }
}
