/*
 * Presents a searchable country-code list as a fragment that the presenter drives through the
 * CountryCodeView callbacks. In onViewCreated the presenter is attached first, then the adapter,
 * the search-text watcher and the back button are wired, and only then is the full CountryCodes
 * list handed to the presenter. A tapped row goes to the listener found in onAttach, and then the
 * sheet dismisses itself. Teardown in onDestroy undoes the setup: it removes the keyboard inset
 * listener, toggles the keyboard and detaches the presenter.
 */
package moj.feature.login.numberverify.countrycode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.dispatchers.DispatcherProvider
import app.profile.ring.showKeyboard
import app.util2.CountryCodes
import app.util2.CountryCodes.CountryCodeItem
import app.util7.toggleKeyboard
import app.util7.viewLifecycleScope
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.countrycode.CountryCodePresenter
import login.countrycode.CountryCodeView
import login.countrycode.CountryCodeWatcher
import moj.core.util.releaseOnDestroy
import moj.feature.login.R
import moj.feature.login.databinding.BottomSheetCountryCodeBinding
import ui.helpers.KeyboardInsetHelper
import javax.inject.Inject

@AndroidEntryPoint
class CountryCodeBottomSheet : Hilt_CountryCodeBottomSheet(), CountryCodeView,
    CountryCodeAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: CountryCodePresenter

    @Inject
    lateinit var gson: Gson

    /**
     * Created in onViewCreated, so it is null until then and the safe calls below do nothing
     * before that point.
     */
    private var countryAdapter: CountryCodeAdapter? = null
    override val screenName: String = "CountryCodeBottomSheet"
    private var binding: BottomSheetCountryCodeBinding by releaseOnDestroy()
    private var keyboardWatcher: KeyboardInsetHelper? = null

    interface CountryCodeSelectListener {
        fun onCountryCodeSelected(item: CountryCodeItem)
    }

    private var listener: CountryCodeSelectListener? = null

    override fun trackEngagement(
        engagementAction: String,
        source: String,
        referrerStr: String
    ) {
        super.trackEngagement(engagementAction, source, referrerStr)
    }

    override fun showMessage(string: String) {
        super.showMessage(string)
    }

    /**
     * The list is copied before it is submitted, so later changes to the presenter's ArrayList do
     * not alter what the adapter holds.
     */
    override fun showCountryCodes(countryCodes: ArrayList<CountryCodeItem>) {
        countryAdapter?.submitList(countryCodes.toList())
    }

    override fun showDefaultList() {
        if (countryAdapter?.itemCount != 0) {
            // Uses the snap-to-start scroller so that row 0 ends up aligned with the top of the
            // list rather than only just scrolled into view.
            val smoothScroller = TopSmoothScroller(context)
            smoothScroller.targetPosition = 0
            binding.rvCountryCode.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * The listener is notified before dismiss, while the fragment is still attached. If no
     * listener was found, the sheet only closes.
     */
    override fun onItemClick(item: CountryCodeItem) {
        listener?.onCountryCodeSelected(item)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins only if it implements the interface; otherwise the parent
        // fragment is tried, and listener stays null if neither matches.
        listener = when {
            context is CountryCodeSelectListener && context is Activity -> context
            else -> parentFragment as? CountryCodeSelectListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("selected_country_code")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.bottom_sheet_country_code, container, false)
        binding = BottomSheetCountryCodeBinding.bind(root)
        keyboardWatcher =
            KeyboardInsetHelper(activity, binding.root)
        return binding.root
    }

    override fun onDestroy() {
        keyboardWatcher?.removeLister()
        activity?.toggleKeyboard()
        // The presenter is detached before super.onDestroy, so it drops its reference to this view
        // while the fragment is still valid.
        presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before dataDelegate is set further down, so any callback it
        // makes has a view to reach.
        presenter.attach(this)
        keyboardWatcher?.addListener()

        countryAdapter = CountryCodeAdapter().apply {
            listener = this@CountryCodeBottomSheet
        }
        binding.rvCountryCode.layoutManager = LinearLayoutManager(context)
        binding.rvCountryCode.adapter = countryAdapter
        binding.etSearchCountryCode.addTextChangedListener(
            CountryCodeWatcher(
                this
            )
        )
        binding.ivBackCountryCode.setOnClickListener {
            dismiss()
        }
        // The presenter is given the full CountryCodes list only after the adapter and watcher
        // exist.
        presenter.dataDelegate = CountryCodes.list()
        // Runs on the view's lifecycle scope, so the delayed keyboard request is cancelled if the
        // view is destroyed within the 100 ms wait.
        viewLifecycleScope.launch(DispatcherProvider.main()) {
            delay(100)
            binding.etSearchCountryCode.showKeyboard()
        }
    }

    /**
     * Commits the add with allowStateLoss, which avoids the exception thrown when a commit happens
     * after the host saved its state. The cost is that the sheet can be missing after a state
     * restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.commit(
            allowStateLoss = true,
            body =
            {
                add(
                    this@CountryCodeBottomSheet,
                    tag
                )
            }
        )
    }

    override fun getHostContext(): Context? = context

    private class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START aligns the target item's top edge with the top of the RecyclerView
            // when the scroll finishes.
            return SNAP_TO_START
        }
    }

    companion object {
        const val TAG = "CountryCodeBottomSheet"

        /**
         * Every sheet opened through this helper gets "+91" under the selected_country_code
         * argument.
         */
        fun show(manager: FragmentManager) {
            val bottomSheet = CountryCodeBottomSheet()
            val bundle = Bundle().apply {
                putString(
                    "selected_country_code",
                    "+91"
                )
            }
            bottomSheet.arguments = bundle
            bottomSheet.show(manager, TAG)
        }
    }
}
