/*
 * Lists the saved camera drafts in a ListView built in code, each labelled by its text, else its
 * creation date, else its id. The view model's draftListState fills the rows and the empty label,
 * and its screenState toggles the progress bar and opens a draft through OpenDraftCoroutine. A tap
 * hands the draft to SelectDraftCoroutine, a long press deletes it and refetches, and every resume
 * fetches the list again.
 */
package `in`.calvirio.sharechat.creation.drafts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.creation.drafts.ComposeDraftUtility
import app.creation.drafts.DeleteDraftsCoroutine
import app.creation.drafts.FetchDraftsCoroutine
import app.creation.drafts.OpenDraftCoroutine
import app.creation.drafts.SelectDraftCoroutine
import app.ralratia.CameraNavigator
import component.AppComponent
import compose.draft.ComposeEffect
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.launch
import scheduler.SchedulerProvider

/** The camera's drafts: a tap opens one in the editor or the camera, a long press deletes it. */
class ComposeDraftActivity : AppCompatActivity() {
    lateinit var viewModel: ComposeDraftViewModel
    lateinit var list: ListView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as FullApplication).generatedComponent() as AppComponent
        // The view model outlives rotation; its ComposeRepository is the component's
        // gifRepository.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ComposeDraftViewModel(
                applicationContext, component.gifRepository.get(),
                ComposeDraftUtility(SchedulerProvider(), component.analyticsEventsUtilProvider.get(), { CameraNavigator() }),
            ) as T
        })[ComposeDraftViewModel::class.java]
        val empty = TextView(this)
        val progress = ProgressBar(this).apply { isVisible = false }
        val drafts = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        list = ListView(this).apply { adapter = drafts }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            addView(empty)
            addView(list)
        })
        lifecycleScope.launch {
            viewModel.draftListState.collect { state ->
                drafts.clear()
                // Rows follow the order of state.drafts, which the click listeners rely on when
                // they index that same list by position.
                drafts.addAll(state.drafts.map { it.composeDraft.text ?: it.composeDraft.creationDate ?: it.id.toString() })
                empty.text = if (state.drafts.isEmpty()) getString(R.string.drafts_empty) else ""
            }
        }
        lifecycleScope.launch {
            viewModel.screenState.collect { effect ->
                when (effect) {
                    is ComposeEffect.ProgressBarChange -> progress.isVisible = effect.show
                    is ComposeEffect.StartCameraOrEdit -> {
                        // screenState is reset first. A StateFlow keeps its last value, so a new
                        // collector after recreation would open the draft again, and an equal
                        // request later would not be emitted.
                        viewModel.screenState.value = null
                        OpenDraftCoroutine(effect.openRequest, null, viewModel.composeDraftUtility, this@ComposeDraftActivity, SCREEN, false).invoke()
                    }
                    // null is the idle state between effects.
                    null -> Unit
                }
            }
        }
        list.setOnItemClickListener { _, _, position, _ ->
            val draft = viewModel.draftListState.value.drafts[position]
            lifecycleScope.launch { SelectDraftCoroutine(viewModel, draft.composeDraft, draft.id).invoke() }
        }
        list.setOnItemLongClickListener { _, _, position, _ ->
            val draft = viewModel.draftListState.value.drafts[position]
            lifecycleScope.launch {
                // The fetch starts only after the delete call returns, so the refreshed list no
                // longer holds the draft.
                DeleteDraftsCoroutine(viewModel, listOf(draft.id)).invoke()
                FetchDraftsCoroutine(viewModel, false).invoke()
            }
            // Returning true consumes the long press, so no tap follows it.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs after onCreate, so it is the first load, and it refreshes the list on
        // return from the editor or camera.
        lifecycleScope.launch { FetchDraftsCoroutine(viewModel, false).invoke() }
    }

    companion object {
        const val SCREEN = "drafts"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ComposeDraftActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
