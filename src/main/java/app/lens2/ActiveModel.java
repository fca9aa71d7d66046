package app.lens2;

/** A lens that is applied. */
public final class ActiveModel extends BaseModel {
}
