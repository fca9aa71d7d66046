/*
 * Holds an edge colour and a middle colour as one value, compared and hashed by both colours.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringBuilderFactory;

public final class SpotColors {

    public final ColorEntity edgeColor;
    public final ColorEntity midColor;

    public SpotColors(ColorEntity edgeColor, ColorEntity midColor) {
        this.edgeColor = edgeColor;
        this.midColor = midColor;
    }

    @Override
    public int hashCode() {
        // Edge hash times 31 plus middle hash. For example, 2 and 5 give 67, so swapping the two
        // colours usually changes the hash.
        return ((this.edgeColor.hashCode() * 31) + this.midColor.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("WidgetGradient(edgeColor=");
        sb.append(this.edgeColor);
        sb.append(", midColor=");
        sb.append(this.midColor);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SpotColors)) {
            return false;
        }
        SpotColors spotColors = (SpotColors) obj;
        // Returns false as soon as the edge colours differ; only then is the middle colour
        // checked.
        if (!Intrinsics.areEqual(this.edgeColor, spotColors.edgeColor))
            return false;
        return Intrinsics.areEqual(this.midColor, spotColors.midColor);
    }
}
