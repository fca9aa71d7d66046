/*
 * Action button that shows one of two looks according to a two-valued block state. The state
 * starts as BLOCKED. applyAttributes can override it from a block_state XML attribute. Every
 * change then goes through setState, which picks the dark or light style and its label before
 * storing the new state. Each enum constant carries the lowercase string that the XML attribute is
 * compared against.
 */
package moj.feature.privacy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.ui.dialog.ActionButton;

import kotlin.jvm.internal.Intrinsics;

import moj.feature.privacy.R;

public final class BlockButton extends ActionButton {

    /**
     * Fallback used when the XML gives no block_state or an unrecognised value; setState keeps it
     * in step with the style on screen.
     */
    public BlockState state = BlockState.BLOCKED;

    public BlockButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        applyAttributes(context, attributeSet);
    }

    @Override
    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.applyAttributes(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BlockButton);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026 R.styleable.BlockButton)");
        // The attribute text must match an enum value exactly: "blocked" gives BLOCKED and
        // "unblocked" gives UNBLOCKED, while anything else, such as "Blocked", keeps the current
        // state.
        BlockState blockState = null;
        String string = obtainStyledAttributes.getString(R.styleable.BlockButton_block_state);
        if (string != null) {
            BlockState.Companion.getClass();
            blockState = BlockState.BLOCKED;
            if (!Intrinsics.areEqual(string, blockState.getValue())) {
                blockState = BlockState.UNBLOCKED;
                if (!Intrinsics.areEqual(string, blockState.getValue())) {
                    blockState = null;
                }
            }
            if (blockState == null) {
                blockState = this.state;
            }
        } else {
            blockState = this.state;
        }
        this.state = blockState;
        // The TypedArray goes back to its pool here and must not be read afterwards; only the
        // resolved state is carried forward into setState.
        obtainStyledAttributes.recycle();
        setState(this.state);
    }

    public final void setState(BlockState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Ordinal 0 is BLOCKED and shows the dark style labelled with the unblock string; ordinal
        // 1 is UNBLOCKED and shows the light style labelled with the block string. Reordering the
        // enum constants would swap these.
        switch (state.ordinal()) {
            case 0:
                applyDarkStyle(getContext().getString(moj.core.ui.R.string.unblock), null, null);
                break;
            case 1:
                applyLightStyle(getContext().getString(moj.core.R.string.block), null, null);
                break;
        }
        this.state = state;
    }

    public static enum BlockState {
        BLOCKED("blocked"),
        UNBLOCKED("unblocked");

        private final String value;
        public static final BlockStateCompanion Companion;

        private BlockState(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class BlockStateCompanion {
            private BlockStateCompanion() {
            }

            public BlockStateCompanion(int marker) {
                this();
            }
        }

        static {
            Companion = new BlockStateCompanion(0);
        }
    }

}
