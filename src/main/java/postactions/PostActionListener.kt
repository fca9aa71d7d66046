/*
 * Alias: postactions.PostActionListener and postviews.PostActionListener are one and the same
 * type.
 */
package postactions

typealias PostActionListener = postviews.PostActionListener
