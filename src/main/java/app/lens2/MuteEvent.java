package app.lens2;

/** The carousel's sound was turned off. */
public final class MuteEvent extends CarouselAction {
}
