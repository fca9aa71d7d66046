package app.lens2;

/** Told of a lens component's changes. */
public interface ComponentListener2 {
}
