package app.lens2;

/** The model of the media picker a displayed image belongs to. */
public class PolicySelector {
}
