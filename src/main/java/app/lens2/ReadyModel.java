package app.lens2;

/** A lens that is ready to apply. */
public final class ReadyModel extends BaseModel {
}
