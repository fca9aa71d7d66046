/*
 * Names fourteen modifier kinds, each paired with the string that getType returns. All strings are
 * lowercase except the one for ASPECTRATIO, which is "aspectRatio".
 */
package sharechat.library.cvo;

public enum ModifierType {
    PADDING("padding"),
    CTA("cta"),
    BACKGROUND("background"),
    BORDER("border"),
    SHAPE("shape"),
    ALPHA("alpha"),
    ROTATE("rotate"),
    WRAP("wrap"),
    SIZE("size"),
    ATTRS("attrs"),
    ASPECTRATIO("aspectRatio"),
    ELEVATION("elevation"),
    GRADIENT("gradient"),
    SHIMMER("shimmer");

    private final String type;

    private ModifierType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
