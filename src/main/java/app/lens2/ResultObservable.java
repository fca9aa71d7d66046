package app.lens2;

/** The emitter that a created stream hands its results to. */
public interface ResultObservable {
}
