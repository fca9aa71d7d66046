/*
 * Builds a sheet in code: a vertical layout holding a title text and two buttons, whose labels
 * come from the TITLE, ACTION and CANCEL arguments. The cancel button dismisses the sheet; the
 * action button's clicks go to a listener object constructed with this sheet.
 */
package moj.core.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.intercom.android.sdk.homescreen.a_2

/**
 * A sheet with a title and two actions: the main one tells the parent fragment's or else the
 * activity's [Listener]; the other closes the sheet. Their texts are the arguments [TITLE], [ACTION] and
 * [CANCEL]. Nothing in the app opens it yet.
 */
class TwoActionBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onActionClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Throws when the sheet was shown without arguments, so every caller must supply them; a
        // missing key only leaves that label null.
        val args = requireArguments()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = args.getString(TITLE) })
            addView(Button(context).apply { text = args.getString(ACTION); setOnClickListener(a_2(this@TwoActionBottomSheet, 1)) })
            addView(Button(context).apply { text = args.getString(CANCEL); setOnClickListener { dismiss() } })
        }
    }

    companion object {
        const val TITLE = "TITLE"
        const val ACTION = "ACTION"
        const val CANCEL = "CANCEL"
    }
}
