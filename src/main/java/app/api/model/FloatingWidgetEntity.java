package app.api.model;

/** A floating widget shown over a post. */
public class FloatingWidgetEntity {
}
