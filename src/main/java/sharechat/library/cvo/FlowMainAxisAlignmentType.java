/*
 * Pairs each main-axis alignment constant with its camel-case string, for example SPACEEVENLY with
 * "spaceEvenly", which getType returns.
 */
package sharechat.library.cvo;

public enum FlowMainAxisAlignmentType {
    CENTER("center"),
    TOP("top"),
    BOTTOM("bottom"),
    SPACEEVENLY("spaceEvenly"),
    SPACEAROUND("spaceAround"),
    SPACEBETWEEN("spaceBetween");

    private final String type;

    private FlowMainAxisAlignmentType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
