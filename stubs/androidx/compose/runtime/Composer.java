package androidx.compose.runtime;

/** Stand-in: Compose's Composer under its real name (Compose is not served here); see compose.runtime.Composer. */
public interface Composer extends compose.runtime.Composer {
}
