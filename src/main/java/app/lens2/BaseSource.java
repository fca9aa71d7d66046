/*
 * Abstract picker source: subclasses name themselves through getLabel, while the shared query is
 * fixed at construction.
 */
package app.lens2;

/** A media source of the lens picker, backed by a query; its label names it in the picker. */
public abstract class BaseSource {
    public final CameraRollVideoQuery query;

    public BaseSource(CameraRollVideoQuery query) {
        this.query = query;
    }

    public abstract String getLabel();
}
