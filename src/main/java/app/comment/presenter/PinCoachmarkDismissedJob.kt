/*
 * Stores the value 20 under PIN_COMMENT_COUNT in the app data store.
 */
package app.comment.presenter

class PinCoachmarkDismissedJob(
    private val presenter: CommentPresenter
) {
    suspend fun run() {
        presenter.store.appDataStore.storeValue("common_sharechat_prefv2", "PIN_COMMENT_COUNT", 20)
    }
}
