package app.lens2;

/** Takes the lens components that are made. */
public interface ComponentConsumer {
}
