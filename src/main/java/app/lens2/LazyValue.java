package app.lens2;

/** A value made when first needed, or what makes it. */
public interface LazyValue {
}
