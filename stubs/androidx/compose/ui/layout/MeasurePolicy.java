package androidx.compose.ui.layout;

/** Stand-in: Compose's MeasurePolicy (Compose is not served here): nothing is measured. */
public interface MeasurePolicy {
}
