/*
 * Bottom sheet shown once a report is submitted, offering cancel, track and, except for ads, a
 * block or unblock action for the reported user. The host is found in onAttach as either the
 * hosting context or the parent fragment, held in dismissListener until onDetach, and told the
 * post id when the sheet is dismissed. onCreateView builds the view binding by hand and must
 * succeed before onViewCreated runs. onViewCreated then reads the fragment arguments and styles
 * and wires the buttons through that binding.
 */
package `in`.calvirio.sharechat.moj.reportDialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.login.e_2
import databinding.BottomSheetReportSubmitedBinding
import app.auth.OnClickRouter
import social.ui.ViewClickListener
import moj.core.ui.custom.customText.CustomTextView
import t6.b_2
import viewutils.setVisible

class ReportSubmittedBottomSheet :
    Hilt_ReportSubmittedBottomSheet() {

    companion object {
    }

    lateinit var binding: BottomSheetReportSubmitedBinding
    var handleName: String? = ""

    var userId: String? = null

    var blockStatus: Boolean = false

    var userBlockExtras: Bundle? = null

    var postId: String? = null

    var isAd: Boolean = false

    /**
     * Null when neither the context nor the parent fragment implements the listener, in which case
     * dismissal notifies no one.
     */
    var dismissListener: ReportSubmittedBottomSheet.OnReportSubmittedDismissListener? = null

    val TAG = "ReportSubmittedBottomSheet"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context is checked first, so if both it and the parent fragment implement
        // the listener, the context wins.
        if (context is ReportSubmittedBottomSheet.OnReportSubmittedDismissListener) {
            dismissListener = context as ReportSubmittedBottomSheet.OnReportSubmittedDismissListener?
        } else if (getParentFragment() is ReportSubmittedBottomSheet.OnReportSubmittedDismissListener) {
            dismissListener = getParentFragment() as ReportSubmittedBottomSheet.OnReportSubmittedDismissListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            `in`.calvirio.sharechat.R.layout.bottom_sheet_report_submited,
            container,
            false
        )
        // Holds the id of the view currently being looked up, so when a b_2.a result comes back
        // null, the error below can name exactly that view.
        var id: Int = `in`.calvirio.sharechat.R.id.blockButton
        val blockButton: CustomTextView? = b_2.a(
            `in`.calvirio.sharechat.R.id.blockButton,
            view
        ) as CustomTextView?
        if (blockButton != null) {
            id = `in`.calvirio.sharechat.R.id.cancelButton
            val cancelButton: Button? = b_2.a(
                `in`.calvirio.sharechat.R.id.cancelButton,
                view
            ) as Button?
            if (cancelButton != null) {
                id = `in`.calvirio.sharechat.R.id.reportButton
                val reportButton: CustomTextView? = b_2.a(
                    `in`.calvirio.sharechat.R.id.reportButton,
                    view
                ) as CustomTextView?
                if (reportButton != null) {
                    id = `in`.calvirio.sharechat.R.id.reportDescription
                    val reportDescription: TextView? = b_2.a(
                        `in`.calvirio.sharechat.R.id.reportDescription,
                        view
                    ) as TextView?
                    if (reportDescription != null) {
                        id = `in`.calvirio.sharechat.R.id.reportReceivedImage
                        val reportReceivedImage: ImageView? = b_2.a(
                            `in`.calvirio.sharechat.R.id.reportReceivedImage,
                            view
                        ) as ImageView?
                        if (reportReceivedImage != null) {
                            id = `in`.calvirio.sharechat.R.id.reportTrackView
                            val reportTrackView: FrameLayout? = b_2.a(
                                `in`.calvirio.sharechat.R.id.reportTrackView,
                                view
                            ) as FrameLayout?
                            if (reportTrackView != null) {
                                id = `in`.calvirio.sharechat.R.id.title
                                val title: TextView? = b_2.a(
                                    `in`.calvirio.sharechat.R.id.title,
                                    view
                                ) as TextView?
                                if (title != null) {
                                    id = `in`.calvirio.sharechat.R.id.track
                                    val track: CustomTextView? = b_2.a(
                                        `in`.calvirio.sharechat.R.id.track,
                                        view
                                    ) as CustomTextView?
                                    if (track != null) {
                                        // Reached only when every lookup above returned a non-null
                                        // view. The binding gets the root, cast to
                                        // ConstraintLayout, plus six of the found views.
                                        binding = BottomSheetReportSubmitedBinding(
                                            view as ConstraintLayout,
                                            blockButton,
                                            cancelButton,
                                            reportButton,
                                            reportDescription,
                                            reportTrackView,
                                            title
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the reportButton lookup returns null, id still holds R.id.reportButton, so
        // the message ends with that view's full resource name.
        val name: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun onDetach() {
        // Cleared before the superclass detaches, so the sheet keeps no reference to a host it no
        // longer belongs to.
        dismissListener = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // postId is null unless it was assigned directly or the arguments carried a
        // USER_BLOCK_EXTRAS bundle containing POST_ID.
        dismissListener?.onReportSubmittedDismissed(postId)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            // Without arguments the fields keep their defaults: handleName is "", blockStatus and
            // isAd are false, and userId, userBlockExtras and postId are null.
            userId = arguments.getString("USER_ID")
            handleName = arguments.getString("HANDLE_NAME", "")
            blockStatus = arguments.getBoolean("BLOCK_STATUS")
            userBlockExtras = arguments.getBundle("USER_BLOCK_EXTRAS")
            isAd = arguments.getBoolean("is_ad")
            val extras = userBlockExtras
            if (extras != null && extras.containsKey("POST_ID")) {
                postId = extras.getString("POST_ID")
            }
        }
        // Ads never show the block button, but its styling below still runs either way.
        setVisible(binding.blockButton, !isAd)
        // Cancel, block and track clicks each go through a separate listener object built with
        // this sheet and its own integer code.
        binding.cancelButton.setOnClickListener(OnClickRouter(this, 14))
        val blockButton: CustomTextView = binding.blockButton
        var ico=0
        // When blockStatus is true, the button offers unblocking in white with the unblock icon;
        // when false, it offers blocking in red with the red block icon.
        if (blockStatus) {
            blockButton.setTextColor(blockButton.getResources().getColor(`in`.calvirio.video.lite.R.color.mv_white))
            ico=`in`.calvirio.video.lite.R.drawable.ic_unblock_user
            blockButton.setText(getString(`in`.calvirio.video.lite.R.string.unblock))
        } else {
            blockButton.setTextColor(blockButton.getResources().getColor(`in`.calvirio.video.lite.R.color.moj_red))
            ico=`in`.calvirio.video.lite.R.drawable.ic_block_user_red
            blockButton.setText(getString(`in`.calvirio.video.lite.R.string.livestream_block))
        }
        // Places the chosen icon on the left edge only; the zeros leave the top, right and bottom
        // without a drawable.
        blockButton.setCompoundDrawablesWithIntrinsicBounds(ico,0,0,0)
        blockButton.setOnClickListener(e_2(this, 16))
        binding.reportTrackView.setOnClickListener(ViewClickListener(this,17))
    }

    override fun getTagName(): String {
        return TAG
    }

    override fun getCurrentScreenName(): String {
        return "reportSubmitted"
    }

    /**
     * Implemented by the hosting context or parent fragment to learn which post's report sheet
     * closed; the id passed may be null.
     */
    interface OnReportSubmittedDismissListener {
        public abstract fun onReportSubmittedDismissed(postId: String?)
    }
}
