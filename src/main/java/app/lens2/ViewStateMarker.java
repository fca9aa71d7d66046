package app.lens2;

/** The emitter of a created stream. */
public interface ViewStateMarker {
}
