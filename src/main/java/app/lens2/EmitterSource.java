/*
 * subscribe is called once per subscriber and is given that subscriber's emitter.
 */
package app.lens2;

/** Runs a created stream's work for one subscriber, handing its values to the emitter. */
public interface EmitterSource {
    void subscribe(ViewStateMarker emitter);
}
