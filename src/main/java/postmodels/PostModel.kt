/*
 * Alias: PostModel and app.feed2.FeedPostItem name the same type.
 */
package postmodels

typealias PostModel = app.feed2.FeedPostItem
