package androidx.constraintlayout.compose;

/** Stand-in: ConstraintLayout-Compose's Measurer (not served here); nothing is measured. */
public class Measurer {
}
