package app.lens2;

/** The lens outputs whose state the reducer keeps. */
public final class OutputsHolder {
}
