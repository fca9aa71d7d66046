package app.lens2;

/** An asynchronous lens call. */
public interface AsyncCallTask extends Runnable {
}
