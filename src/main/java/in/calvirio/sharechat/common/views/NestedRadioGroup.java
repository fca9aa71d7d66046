/*
 * Constraint layout that collects each RadioButton added to it, at any depth of nesting, and gives
 * each one a click listener bound to this group. Only views passing through this layout's addView
 * are searched, together with the children they hold at that moment.
 */
package in.calvirio.sharechat.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.clicks.ClickListener;

/**
 * Radio Group Layout
 */
public final class NestedRadioGroup extends ConstraintLayout {
    public static final int initialCheckedId = 0;
    public int checkedId;
    public final ArrayList radioButtons;

    public NestedRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.checkedId = -1;
        this.radioButtons = new ArrayList();
    }

    public final int getCheckedId() {
        return checkedId;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        registerRadioButtons(child);
    }

    /**
     * Walks the subtree depth first: a RadioButton is stored and given a listener, each child of a
     * ViewGroup is visited in order, and any other view is ignored. A button reached twice is
     * stored twice.
     */
    public final void registerRadioButtons(View view) {
        if (view instanceof RadioButton) {
            radioButtons.add(view);
            ((RadioButton) view).setOnClickListener(new ClickListener(this, 3, view));
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View childAt = viewGroup.getChildAt(i);
                registerRadioButtons(childAt);
            }
        }
    }
}
