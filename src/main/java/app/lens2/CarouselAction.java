package app.lens2;

/** What the user does on the lens carousel. */
public abstract class CarouselAction {
}
