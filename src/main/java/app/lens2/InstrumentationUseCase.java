package app.lens2;

/** The source of the lens core's instrumentation results. */
public interface InstrumentationUseCase {
}
