package app.lens2;

/** A result port of the lens streams. */
public interface Result2 {
}
