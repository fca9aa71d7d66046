package app.lens2;

/** The model of a lens. */
public abstract class BaseModel {
}
