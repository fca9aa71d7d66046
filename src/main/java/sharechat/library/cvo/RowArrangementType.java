/*
 * Pairs each of seven row arrangement constants with the string that getType returns, for example
 * SPACEDBY with "spacedBy" and SPACEEVENLY with "spaceEvenly".
 */
package sharechat.library.cvo;

public enum RowArrangementType {
    CENTER("center"),
    START("start"),
    END("end"),
    SPACEEVENLY("spaceEvenly"),
    SPACEAROUND("spaceAround"),
    SPACEBETWEEN("spaceBetween"),
    SPACEDBY("spacedBy");

    private final String type;

    private RowArrangementType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
