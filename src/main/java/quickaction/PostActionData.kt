package quickaction

import app.feed2.FeedPostItem
import models.PostAction

/** An action picked on a post. */
data class PostActionData(val action: PostAction, val postModel: FeedPostItem)
