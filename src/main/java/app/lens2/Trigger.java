package app.lens2;

/** A trigger of the lens prompt. */
public final class Trigger {
}
