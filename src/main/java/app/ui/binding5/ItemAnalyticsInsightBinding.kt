/*
 * Binds one InsightModel to a root ConstraintLayout and four text views. setListener and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under a lock, reads the model, picks a top margin and writes text, colour and
 * empty-state styling. Bits 0x1 (listener changed) and 0x2 (full invalidate) are stored; the
 * higher bits are set only on a local copy during a single bind.
 */
package app.ui.binding5

import adapters.ViewBindingAdapter
import analytics.InsightViewModel
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import androidx.recyclerview.widget.RecyclerView
import moj.core.ui.custom.customText.CustomTextView

/**
 * The mapped view array holds the root at slot 0 and passes slots 2, 3, 4 and 1, in that order, to
 * the parent's four text views.
 */
class ItemAnalyticsInsightBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : QuadTextBinding(
    bindingComponent,
    view,
    bindings[2] as CustomTextView?,
    bindings[3] as CustomTextView?,
    bindings[4] as CustomTextView?,
    bindings[1] as CustomTextView?
) {
    /**
     * Starts as -1, so every bit is set and hasPendingBindings is true until init calls
     * invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    /**
     * Maps five views from the layout into the array that the primary constructor reads.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null)
    )

    init {
        // Clears the view tags once the views are mapped, then registers this binding on the root
        // under the dataBinding id and schedules the first bind.
        rootLayout.tag = null
        firstText.tag = null
        secondText.tag = null
        thirdText.tag = null
        fourthText.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setListener(listener: InsightViewModel.InsightModel?) {
        mListener = listener
        synchronized(this) {
            // Bit 0x1 records a changed listener; 60 is the same variable id that setVariable
            // accepts.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun executeBindings() {
        var _dirtyFlags: Long
        // Copying and clearing the flags under the lock means a setListener during the bind sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            _dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listener: InsightViewModel.InsightModel? = mListener
        var listenerDeviationColor = 0
        var listenerDeviation: String? = null
        var listenerEmptyState = false
        var listenerTitle: String? = null
        var listenerCount: String? = null
        var listenerDesc: String? = null
        // Mask 0x3 matches either a listener change or a full invalidate; with neither set, the
        // method changes nothing.
        if (_dirtyFlags and 0x3L != 0L) {
            if (listener != null) {
                // read listener.deviationColor
                listenerDeviationColor = listener.deviationColor
                // read listener.deviation
                listenerDeviation = listener.deviation
                // read listener.emptyState
                listenerEmptyState = listener.emptyState
                // read listener.title
                listenerTitle = listener.title
                // read listener.count
                listenerCount = listener.count
                // read listener.desc
                listenerDesc = listener.desc
            } else {
                // With no listener every value falls back to empty: null texts, colour 0 and the
                // non-empty state; deviation is already null.
                listenerTitle = null
                listenerDesc = null
                listenerCount = null
                listenerDeviationColor = 0
                listenerEmptyState = false
            }
            if (_dirtyFlags and 0x3L != 0L) {
                // Records which empty-state branch applies, 0x8 for empty and 0x4 otherwise; the
                // 0x8 bit is read just below to choose the margin.
                _dirtyFlags = if (listenerEmptyState) _dirtyFlags or 0x8L else _dirtyFlags or 0x4L
            }
        }

        // The smaller top margin is used only in the empty state when play insights are not empty.
        var useSmallTopMargin = if (_dirtyFlags and 0x8L != 0L) !(listener?.playEmptyState ?: false) else false
        var topMargin = 0f
        if (_dirtyFlags and 0x3L != 0L) {
            // A non-empty state always uses the larger margin. For example, emptyState true with
            // playEmptyState false gives 24dp, with playEmptyState true gives 40dp, and emptyState
            // false gives 40dp.
            if (!listenerEmptyState) {
                useSmallTopMargin = false
            }
            if (_dirtyFlags and 0x3L != 0L) {
                _dirtyFlags = _dirtyFlags or if (useSmallTopMargin) 0x20L else 0x10L
            }
            // getDimension returns pixels as a float; it is cut to an int when applied.
            topMargin = rootLayout.resources.getDimension(
                if (useSmallTopMargin) moj.feature.galtano.R.dimen.size_24dp
                else moj.feature.galtano.R.dimen.size_40dp
            )
        }
        if (_dirtyFlags and 0x3L != 0L) {
            val view: View = rootLayout
            val layoutParams = view.layoutParams
            // Only RecyclerView, RelativeLayout and ConstraintLayout params receive the margin;
            // any other params type leaves the margin as it was.
            if (layoutParams is RecyclerView.LayoutParams) {
                (view.layoutParams as RecyclerView.LayoutParams).topMargin = topMargin.toInt()
            } else if (layoutParams is RelativeLayout.LayoutParams) {
                (view.layoutParams as RelativeLayout.LayoutParams).topMargin = topMargin.toInt()
            } else if (layoutParams is ConstraintLayout.LayoutParams) {
                (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin.toInt()
            }
            // The first three texts also get empty-state styling; the fourth shows only the title,
            // and the second takes the deviation colour, which is 0 when there is no listener.
            TextViewBindingAdapter.setText(this.firstText, listenerCount)
            ViewBindingAdapter.bindEmptyState(this.firstText, listenerEmptyState)
            ViewBindingAdapter.bindEmptyState(this.secondText, listenerEmptyState)
            TextViewBindingAdapter.setText(this.secondText, listenerDeviation)
            secondText.setTextColor(listenerDeviationColor)
            TextViewBindingAdapter.setText(this.thirdText, listenerDesc)
            ViewBindingAdapter.bindEmptyState(this.thirdText, listenerEmptyState)
            TextViewBindingAdapter.setText(fourthText, listenerTitle)
        }
    }

    /**
     * True while any bit is set, including the initial -1 before init runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with 0x2, which executeBindings treats like a listener
            // change and so rebinds everything.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun q(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    /**
     * Only variable id 60 is accepted; any other id returns false, and a value of the wrong type
     * fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (60 == variableId) {
            setListener(variable as InsightViewModel.InsightModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
