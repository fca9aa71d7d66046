/*
 * Loads a creator's posts once in onCreate, on the IO dispatcher, from the repository's
 * getCreatorInsightsPosts. The result goes into posts, which the inner Adapter reads by position.
 * Back on the main thread the list is replaced, the empty view is toggled and the adapter is
 * notified. Each row is a plain TextView, and a tap starts the insights intent built by a new
 * GaltaNoNavigator.
 */
package moj.feature.creatorhub.insights

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed2.FeedPostItem
import galtano.GaltaNoNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.feature.creatorhub.R
import moj.feature.creatorhub.creatorHubComponent

/** The posts of creator USER_ID (USER_NAME in the toolbar); a post's row opens its insights. */
class CreatorPostInsightsActivity : AppCompatActivity() {
    /**
     * Shared with Adapter; changed only on the main thread after the load, followed by
     * notifyDataSetChanged.
     */
    val posts = mutableListOf<FeedPostItem>()
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creator_post_insights)
        requireViewById<Toolbar>(R.id.toolbar).apply {
            // A missing USER_NAME falls back to the generic insights title.
            title = intent.getStringExtra("USER_NAME") ?: getString(R.string.insights)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { finish() }
        }
        list = requireViewById(R.id.rv_posts)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = Adapter()
        // May be null; it is passed to the repository as it is.
        val userId = intent.getStringExtra("USER_ID")
        lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) { creatorHubComponent.galtaNoRepositoryProvider.get().getCreatorInsightsPosts(userId) }
            // Cleared before filling, so the rows always mirror the last result.
            posts.clear()
            posts += found
            // Depends on the fetched list alone: 0 posts shows tv_empty, 3 posts hides it.
            requireViewById<TextView>(R.id.tv_empty).visibility = if (found.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            list.adapter?.notifyDataSetChanged()
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { setPadding(32, 24, 32, 24); textSize = 16f }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val postId = posts[position].postId.orEmpty()
            (holder.itemView as TextView).text = posts[position].post?.caption?.takeIf { it.isNotBlank() } ?: postId
            holder.itemView.setOnClickListener {
                // postId is captured at bind time; a post with no id opens insights for "".
                startActivity(GaltaNoNavigator().getPostInsightsIntent(it.context, postId, "creatorPostInsights"))
            }
        }

        override fun getItemCount() = posts.size
    }

    companion object {
        /**
         * Either extra may be null; the screen then shows the insights title and passes a null
         * user id.
         */
        fun newIntent(context: Context, userId: String?, userName: String?): Intent =
            Intent(context, CreatorPostInsightsActivity::class.java).putExtra("USER_ID", userId).putExtra("USER_NAME", userName)
    }
}
