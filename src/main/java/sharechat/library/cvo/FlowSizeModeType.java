/*
 * Pairs the two size modes, wrap and expand, with their string form, which getType returns.
 */
package sharechat.library.cvo;

public enum FlowSizeModeType {
    WRAP("wrap"),
    EXPAND("expand");

    private final String type;

    private FlowSizeModeType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
