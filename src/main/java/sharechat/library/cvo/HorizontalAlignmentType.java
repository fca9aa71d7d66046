/*
 * Pairs each horizontal alignment constant with its string form, for example CENTERHORIZONTALLY
 * with "centerHorizontally", which getType returns.
 */
package sharechat.library.cvo;

public enum HorizontalAlignmentType {
    CENTERHORIZONTALLY("centerHorizontally"),
    START("start"),
    END("end");

    private final String type;

    private HorizontalAlignmentType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
