package app.lens2;

/** Stands for the installed lens services. */
public final class ServiceBundle {
}
