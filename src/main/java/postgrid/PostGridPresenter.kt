/*
 * Generic alias for app.feed.base.PostActionView, passing the type parameter through unchanged.
 */
package postgrid

typealias PostGridPresenter<T> = app.feed.base.PostActionView<T>
