package app.lens2;

/** Where recorder work is observed. */
public interface WorkScheduler {
}
