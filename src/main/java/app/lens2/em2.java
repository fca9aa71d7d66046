package app.lens2;

/** The lens engine's configuration (the defaults; u86 builds it). */
public final class em2 {
}
