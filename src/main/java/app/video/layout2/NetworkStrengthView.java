/*
 * Four-bar network strength indicator. The constructor inflates the bar layout and keeps its four
 * bars in a binding; setNetworkStrength tints the bars from a strength name and records whether
 * the indicator should be shown; setPIPModeVisibility reads that recorded flag when PIP mode
 * changes. The flag alone changes nothing until setPIPModeVisibility(false) is called.
 */
package app.video.layout2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.video.binding.NetworkStrengthBinding;

import in.calvirio.livestream.video.resources.R;

import kotlin.jvm.internal.Intrinsics;

import util.binding.ViewFinder;
import util.view.ViewUtilsKt;

public final class NetworkStrengthView extends FrameLayout {

    public NetworkStrengthBinding binding;

    public boolean shouldShow;

    /**
     * Last strength name passed to setNetworkStrength, including names that match no case;
     * "unknown" before the first call.
     */
    public String networkStrengthType;

    public NetworkStrengthView(Context context) {
        super(context, null, 0);
        this.networkStrengthType = "unknown";
        // Inflated without a parent, then added below as this view's only child.
        View inflate = View.inflate(context, R.layout.view_network_strength, null);
        // viewId always holds the id currently being looked up, so a failed lookup falls through
        // with the missing bar's id: if bar1 and bar2 are found but bar3 is not, the message names
        // bar3's resource.
        int viewId = R.id.bar1;
        View bar1 = ViewFinder.findChildViewById(viewId, inflate);
        if (bar1 != null) {
            viewId = R.id.bar2;
            View bar2 = ViewFinder.findChildViewById(viewId, inflate);
            if (bar2 != null) {
                viewId = R.id.bar3;
                View bar3 = ViewFinder.findChildViewById(viewId, inflate);
                if (bar3 != null) {
                    viewId = R.id.bar4;
                    View bar4 = ViewFinder.findChildViewById(viewId, inflate);
                    if (bar4 != null) {
                        // The root is cast to LinearLayout, so a layout whose root is another type
                        // throws ClassCastException here.
                        this.binding = new NetworkStrengthBinding((LinearLayout) inflate, bar1, bar2, bar3, bar4);
                        addView(getBinding().root);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The constructor either sets the binding or throws, so this check holds once construction has
     * finished.
     */
    private final NetworkStrengthBinding getBinding() {
        NetworkStrengthBinding networkStrengthBinding = this.binding;
        Intrinsics.checkNotNull(networkStrengthBinding);
        return networkStrengthBinding;
    }

    public final String getNetworkStrengthType() {
        return this.networkStrengthType;
    }

    public final void setNetworkStrength(String strengthType, boolean z13) {
        Intrinsics.checkNotNullParameter(strengthType, "strengthType");
        // Both fields are set before the switch, so an unmatched name is still recorded and still
        // changes shouldShow while the bar tints stay as they were.
        this.shouldShow = z13;
        this.networkStrengthType = strengthType;
        // Names match exactly and case-sensitively; more bars are coloured as quality rises: bad
        // colours bar1 red, poor bar1 and bar2 red, average bar1 to bar3 orange, excellent all
        // four green, and each remaining bar is tinted white.
        switch (strengthType) {
            case "average": {
                NetworkStrengthBinding binding = getBinding();
                View bar1 = binding.bar1;
                Intrinsics.checkNotNullExpressionValue(bar1, "bar1");
                int orange = R.color.orange;
                ViewUtilsKt.applyColorTint(orange, bar1);
                View bar2 = binding.bar2;
                Intrinsics.checkNotNullExpressionValue(bar2, "bar2");
                ViewUtilsKt.applyColorTint(orange, bar2);
                View bar3 = binding.bar3;
                Intrinsics.checkNotNullExpressionValue(bar3, "bar3");
                ViewUtilsKt.applyColorTint(orange, bar3);
                View bar4 = binding.bar4;
                Intrinsics.checkNotNullExpressionValue(bar4, "bar4");
                ViewUtilsKt.applyColorTint(R.color.white, bar4);
                break;
            }
            case "bad": {
                NetworkStrengthBinding binding = getBinding();
                View bar1 = binding.bar1;
                Intrinsics.checkNotNullExpressionValue(bar1, "bar1");
                ViewUtilsKt.applyColorTint(R.color.red, bar1);
                View bar2 = binding.bar2;
                Intrinsics.checkNotNullExpressionValue(bar2, "bar2");
                int white = R.color.white;
                ViewUtilsKt.applyColorTint(white, bar2);
                View bar3 = binding.bar3;
                Intrinsics.checkNotNullExpressionValue(bar3, "bar3");
                ViewUtilsKt.applyColorTint(white, bar3);
                View bar4 = binding.bar4;
                Intrinsics.checkNotNullExpressionValue(bar4, "bar4");
                ViewUtilsKt.applyColorTint(white, bar4);
                break;
            }
            case "poor": {
                NetworkStrengthBinding binding = getBinding();
                View bar1 = binding.bar1;
                Intrinsics.checkNotNullExpressionValue(bar1, "bar1");
                int red = R.color.red;
                ViewUtilsKt.applyColorTint(red, bar1);
                View bar2 = binding.bar2;
                Intrinsics.checkNotNullExpressionValue(bar2, "bar2");
                ViewUtilsKt.applyColorTint(red, bar2);
                View bar3 = binding.bar3;
                Intrinsics.checkNotNullExpressionValue(bar3, "bar3");
                int white = R.color.white;
                ViewUtilsKt.applyColorTint(white, bar3);
                View bar4 = binding.bar4;
                Intrinsics.checkNotNullExpressionValue(bar4, "bar4");
                ViewUtilsKt.applyColorTint(white, bar4);
                break;
            }
            case "excellent": {
                NetworkStrengthBinding binding = getBinding();
                View bar1 = binding.bar1;
                Intrinsics.checkNotNullExpressionValue(bar1, "bar1");
                int green = R.color.green;
                ViewUtilsKt.applyColorTint(green, bar1);
                View bar2 = binding.bar2;
                Intrinsics.checkNotNullExpressionValue(bar2, "bar2");
                ViewUtilsKt.applyColorTint(green, bar2);
                View bar3 = binding.bar3;
                Intrinsics.checkNotNullExpressionValue(bar3, "bar3");
                ViewUtilsKt.applyColorTint(green, bar3);
                View bar4 = binding.bar4;
                Intrinsics.checkNotNullExpressionValue(bar4, "bar4");
                ViewUtilsKt.applyColorTint(green, bar4);
                break;
            }
            default:
                break;
        }
    }

    /**
     * true hides the view with GONE (8); false shows it with VISIBLE (0) only when the last
     * setNetworkStrength asked for it, and otherwise leaves the current visibility as it is, so a
     * hidden view stays hidden.
     */
    public final void setPIPModeVisibility(boolean z13) {
        if (z13) {
            setVisibility(8);
        } else if (this.shouldShow) {
            setVisibility(0);
        }
    }
}
