package androidx.compose.foundation.layout;

/** Stand-in: Compose's column scope (Compose is not served); the content of a sheet is laid out in one. */
public interface ColumnScope {
    ColumnScope INSTANCE = new ColumnScope() {
    };
}
