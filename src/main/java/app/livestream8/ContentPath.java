/*
 * Stores four points, a start, two control points and an end, as an immutable value. Two paths are
 * equal when all four points are equal in the same positions.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.StringBuilderFactory;

public final class ContentPath {

    @NotNull
    public final PathPoint startPoint;

    @NotNull
    public final PathPoint controlPoint1;

    @NotNull
    public final PathPoint controlPoint2;

    @NotNull
    public final PathPoint endPoint;

    /**
     * The points are stored as given, in argument order: start, first control, second control,
     * end.
     */
    public ContentPath(@NotNull PathPoint pathPoint, @NotNull PathPoint pathPoint2, @NotNull PathPoint pathPoint3, @NotNull PathPoint pathPoint4) {
        this.startPoint = pathPoint;
        this.controlPoint1 = pathPoint2;
        this.controlPoint2 = pathPoint3;
        this.endPoint = pathPoint4;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContentPath) {
            ContentPath contentPath = (ContentPath) obj;
            if (Intrinsics.areEqual(this.startPoint, contentPath.startPoint) && Intrinsics.areEqual(this.controlPoint1, contentPath.controlPoint1) && Intrinsics.areEqual(this.controlPoint2, contentPath.controlPoint2) && Intrinsics.areEqual(this.endPoint, contentPath.endPoint)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the points in order with factor 31, so swapping two points generally changes the
        // hash. For example, point hashes 1, 2, 3 and 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 =
        // 31810.
        return this.endPoint.hashCode() + ((this.controlPoint2.hashCode() + ((this.controlPoint1.hashCode() + (this.startPoint.hashCode() * 31)) * 31)) * 31);
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("CurvePathPoint(startPoint=");
        sb.append(this.startPoint);
        sb.append(", controlPoint1=");
        sb.append(this.controlPoint1);
        sb.append(", controlPoint2=");
        sb.append(this.controlPoint2);
        sb.append(", endPoint=");
        sb.append(this.endPoint);
        sb.append(')');
        return sb.toString();
    }
}
