/*
 * Wraps a filter id; equals is not overridden, so lookups keyed on a request match only that same
 * instance.
 */
package app.lens2;

/** A request for a lens filter's content, looked up by its id. */
public final class FilterRequest {
    public final String id;

    public FilterRequest(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "FilterRequest(" + id + ")";
    }
}
