/*
 * One callback method receives the web card object, which may be null.
 */
package webcard

import sharechat.library.cvo.WebCardObject

/** Told when a web card asks for an action of the screen that shows it. */
interface WebCardCallback {
    fun onWebCardAction(webCardObject: WebCardObject?)
}
