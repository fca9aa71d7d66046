/*
 * Holds the four text views of an insight row and the insight bound to them. inflate builds the
 * row from its layout, attaches it to the parent only when asked, and returns it wrapped in the
 * concrete binding, so callers get the abstract type.
 */
package app.ui.binding5;

import analytics.InsightViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.calvirio.sharechat.R;
import moj.core.ui.custom.customText.CustomTextView;

/** The binding of an insight row (item_analytics_insight): four texts bound from an insight. */
public abstract class QuadTextBinding extends ViewDataBinding {
    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    protected InsightViewModel.InsightModel mListener;

    protected QuadTextBinding(DataBindingComponent bindingComponent, View root, CustomTextView firstText,
                              CustomTextView secondText, CustomTextView thirdText, CustomTextView fourthText) {
        // The last argument is the count of observable local fields, zero here, so the binding
        // tracks no observable values of its own.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setListener(InsightViewModel.InsightModel listener);

    public static QuadTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with false gives the root the parent's layout params
        // without attaching it; addView then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_analytics_insight, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemAnalyticsInsightBinding(root, null);
    }
}
