/*
 * Drives the composer's topic picker through a real activity, then tests the topics adapter on its
 * own. The first test opens the picker, lays out the list and clicks rows to check three things:
 * the header, the topic order, and that a tap toggles a topic. The second gives eleven topics to a
 * multi-select adapter to check the cap of ten, and that freeing a slot lets another topic in. It
 * then uses a single-select adapter to check that a new choice replaces the old one. Both adapters
 * share the same Topic objects, so selected flags carry over unless they are reset.
 */
package `in`.calvirio.sharechat.creation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.adapters.CategoriesAdapter
import `in`.calvirio.sharechat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sharechat.library.cvo.experiments.ExploreCategoryInputVariant
import topic.feed.Topic

/** The composer's topic picker: the backend's topics under a header; several are chosen, at most 10. */
@RunWith(RobolectricTestRunner::class)
class TopicPickerTest {
    /**
     * Drains the main looper every 10 ms until the condition holds or 10 seconds pass. On timeout
     * it returns quietly, so the assertion that follows is what fails.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Settles pending work, then measures the list at an exact width of 1080 and a height of at
     * most 1920, and lays it out. Child views exist only for the rows that fit. Index 0 is the
     * header, and the topics follow it.
     */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theTopicsButtonListsTheTopicsAndTapsChooseThem() {
        val compose = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        val list = compose.findViewById<RecyclerView>(R.id.rvTopics)!!
        compose.findViewById<TextView>(R.id.btnTopics)!!.performClick()
        idle { list.visibility == View.VISIBLE }
        val shown = rows(list)
        assertEquals(compose.getString(R.string.compose_pick_topics), (shown[0] as TextView).text.toString())
        assertEquals(listOf("Fitness", "Food", "Dance"), shown.drop(1).take(3).map { (it as TextView).text.toString() })

        // shown[2] is Food and rows(list)[1] is Fitness, yet the selection comes back as Fitness
        // then Food: list order, not click order. The rows are laid out again after each click, so
        // the next click and the isSelected checks see the rebound views.
        shown[2].performClick()
        rows(list)[1].performClick()
        assertEquals(listOf("Fitness", "Food"), compose.categoriesAdapter.getSelectedCategories().map { (it as Topic).topicName })
        assertEquals(listOf(true, true, false), rows(list).drop(1).take(3).map { it.isSelected })
        // Tapping Food a second time unchooses it and leaves only Fitness.
        rows(list)[2].performClick()
        assertEquals(listOf("Fitness"), compose.categoriesAdapter.getSelectedCategories().map { (it as Topic).topicName })
    }

    @Test
    fun anEleventhTopicIsNotChosenAndOneChoiceClearsTheOtherWhenOnlyOneIsTaken() {
        val topics = (1..11).map { Topic("t$it", "Topic $it") }
        val multi = CategoriesAdapter(ExploreCategoryInputVariant.MULTI_SELECT).apply { categoriesList = ArrayList(topics) }
        // All eleven are clicked. The eleventh click finds ten already chosen, so its topic stays
        // unselected.
        topics.forEach { multi.onCategoryClicked(it) }
        assertEquals(10, multi.selectedCount)
        assertEquals(false, topics[10].selected)
        // Unchoosing the first topic drops the count to nine, so the eleventh is now taken. Topics
        // 2 to 11 remain, in list order.
        multi.onCategoryClicked(topics[0])
        multi.onCategoryClicked(topics[10])
        assertEquals(topics.drop(1), multi.getSelectedCategories())

        // onEach clears the flags because the first three Topic objects still carry the selection
        // made through the multi-select adapter.
        val single = CategoriesAdapter(ExploreCategoryInputVariant.SINGLE_SELECT).apply { categoriesList = ArrayList(topics.take(3).onEach { it.selected = false }) }
        single.onCategoryClicked(topics[0])
        single.onCategoryClicked(topics[2])
        assertEquals(listOf(topics[2]), single.getSelectedCategories())
    }
}
