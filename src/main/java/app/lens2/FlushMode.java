package app.lens2;

/** When an encoding step's errors are told: at once, or at the end. */
public enum FlushMode {
    IMMEDIATE
}
