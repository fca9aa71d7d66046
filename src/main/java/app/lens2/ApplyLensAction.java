/*
 * Value object pairing a required LensId with an optional render-position callback, and it serves
 * as its own key through getKey. Equality compares both fields, and the hash mixes the same two
 * fields, so equal actions hash alike.
 */
package app.lens2;

public final class ApplyLensAction extends KeySource {
    public final LensId lensId;
    public final AbstractCallback renderPosition;

    @Override
    public final LensId getKey() {
        return this.lensId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!((object instanceof ApplyLensAction))) {
            return false;
        }
        ApplyLensAction applyLensAction = (ApplyLensAction) object;
        if (!Preconditions.equal(this.lensId, applyLensAction.lensId)) {
            return false;
        }
        if (!Preconditions.equal(this.renderPosition, applyLensAction.renderPosition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads lensId.value directly, which relies on the constructor rejecting a null lensId.
        // Example: a value hash of 5 gives 155, plus the callback's hash, or 0 when the callback
        // is null.
        int hashCode = this.lensId.value.hashCode() * 31;
        return (this.renderPosition == null ? 0 : this.renderPosition.hashCode()) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Apply(lensId=");
        sb.append(this.lensId);
        sb.append(", renderPosition=");
        sb.append(this.renderPosition);
        sb.append(")");
        return sb.toString();
    }

    public ApplyLensAction(LensId lensId, AbstractCallback abstractCallback) {
        super();
        // lensId must be non-null, while renderPosition may be null; equals and hashCode both
        // accept a null callback.
        Preconditions.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
        this.renderPosition = abstractCallback;
    }
}
