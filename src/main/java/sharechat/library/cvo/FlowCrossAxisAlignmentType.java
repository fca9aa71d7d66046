/*
 * Maps each cross-axis alignment constant to the lowercase string returned by getType.
 */
package sharechat.library.cvo;

public enum FlowCrossAxisAlignmentType {
    CENTER("center"),
    START("start"),
    END("end");

    private final String type;

    private FlowCrossAxisAlignmentType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
