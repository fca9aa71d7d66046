/*
 * Builds a vertical policy card in code: the title, the description, then one button per option,
 * with clicks relayed to whichever listener is set. bindPolicy can be called again for a new
 * policy, and each call rebuilds all children from scratch.
 */
package `in`.calvirio.sharechat.policy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import policyui.PolicyOptionsListener
import policyui.PolicyViewType
import tncpolicy.PolicyPayload

/** A policy: its title and description, and a button for each of its options. */
class PolicyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Read when a button is clicked, not when it is bound, so a listener set after bindPolicy
     * still gets clicks. With none set, clicks are dropped.
     */
    private var listener: PolicyOptionsListener? = null

    init {
        orientation = VERTICAL
    }

    fun bindPolicy(policy: PolicyPayload, type: PolicyViewType) {
        // Clears the previous binding so rebinding does not stack duplicate rows.
        removeAllViews()
        // Blocked-profile policies get dark grey, and every other view type gets black.
        setBackgroundColor(if (type == PolicyViewType.BLOCKED_PROFILE) Color.DKGRAY else Color.BLACK)
        addView(TextView(context).apply {
            text = policy.title
            setTextColor(Color.WHITE)
            textSize = 16f
        })
        addView(TextView(context).apply {
            text = policy.description
            setTextColor(Color.LTGRAY)
        })
        // Buttons follow the order of policy.options. An empty list leaves only the two text rows.
        for (option in policy.options) {
            addView(Button(context).apply {
                text = option
                setOnClickListener { listener?.onPolicyOptionClicked(policy, option) }
            })
        }
    }

    fun setPolicyOptionsListener(listener: PolicyOptionsListener) {
        this.listener = listener
    }
}
