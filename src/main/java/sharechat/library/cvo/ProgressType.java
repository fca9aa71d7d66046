/*
 * Pairs each progress-indicator style with the lowercase string that getType returns, including
 * NONE with "none".
 */
package sharechat.library.cvo;

public enum ProgressType {
    DOT("dot"),
    CIRCLE("circle"),
    LINE("line"),
    LOTTIE("lottie"),
    NONE("none");

    private final String type;

    private ProgressType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
