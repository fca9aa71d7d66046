package compose.runtime;

/** Stand-in: Compose's Composer under a renamed name (Compose is not served here). */
public interface Composer {
    ComposerImpl startRestartGroup(int key);

    boolean getSkipping();

    void skipToGroupEnd();
}
