/*
 * Builds its view in code: a text listing the template's slots above a button that opens the
 * gallery. onCreate creates the empty slot clips and the view model before any view exists. Picks
 * from the gallery go to the view model, and its effects then redraw the slots, enable or disable
 * the button, or finish the activity.
 */
package app.lordelia.export

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.mvtemplate.model.Effect
import app.mvtemplate.model.MediaClip
import app.mvtemplate.model.MvTemplate
import com.google.gson.Gson
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import kotlinx.coroutines.launch

/**
 * The MV template screen over [MojTemplatesViewModel]: the template's media slots ([SLOT_COUNT] of them), filled from
 * the gallery's picks and previewed. Nothing in the first commit opens it: it is opened through FragmentLauncherActivity.
 */
class MojTemplatesFragment : Fragment() {
    lateinit var viewModel: MojTemplatesViewModel
    private lateinit var slots: TextView
    private lateinit var pick: Button

    /** The gallery's picks fill the free slots. */
    private val gallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val items = result.data?.getStringExtra(GalleryActivity.EXTRA_GALLERY_ITEMS)
        // A cancelled pick, or a result without the items extra, changes nothing.
        if (result.resultCode == Activity.RESULT_OK && items != null) {
            // The extra is a JSON string array: ["/a.jpg","/b.mp4"] becomes a list of two paths.
            viewModel.onMediaPicked(Gson().fromJson(items, Array<String>::class.java).toList(), keepOpen = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Makes one unselected Image clip per slot, with ids slot0, slot1 and so on; a missing
        // SLOT_COUNT reads as 0 and gives no slots.
        val clips = List(args.getInt(SLOT_COUNT)) { MediaClip("slot$it", "", "Image", "", 0.0, 3.0, false, 1.0, false, 0, 3.0, 0) }
        // The factory runs only when the provider holds no view model yet, so after recreation the
        // existing one, with its picks, is kept.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MojTemplatesViewModel(requireContext().applicationContext, clips, args.getString(TEMPLATE_ID)?.let(::MvTemplate)) as T
        })[MojTemplatesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        slots = TextView(inflater.context)
        pick = Button(inflater.context).apply {
            setText(R.string.gallery_empty)
            setOnClickListener { gallery.launch(Intent(context, GalleryActivity::class.java).putExtra(GalleryActivity.EXTRA_FOR_TEMPLATES, true)) }
        }
        column.addView(slots)
        column.addView(pick)
        // Draws the current slots at once, so a recreated view shows earlier picks before any
        // effect arrives.
        showSlots(viewModel.mediaList)
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops with the view's lifecycle, and effects sent meanwhile wait in the
            // store's unlimited channel until collection starts again.
            viewModel.store.effects().collect {
                when (it) {
                    is Effect.PopulateMediaList -> showSlots(it.mediaList)
                    is Effect.UpdateMediaSelectionState -> pick.isEnabled = !it.isFull
                    Effect.Dismiss -> activity?.finish()
                }
            }
        }
    }

    private fun showSlots(clips: List<MediaClip>) {
        // Slots are numbered from 1 and show only a selected clip's file name: a selected /x/a.jpg
        // in the first slot gives "1. a.jpg", and an empty second slot gives "2. ".
        slots.text = clips.mapIndexed { i, clip -> "${i + 1}. ${if (clip.isSelected) clip.path.substringAfterLast('/') else ""}" }.joinToString("\n")
    }

    companion object {
        const val TEMPLATE_ID = "TEMPLATE_ID"
        const val SLOT_COUNT = "SLOT_COUNT"
    }
}
