/*
 * Stores the context and source name that a web page's script bridge works with; it declares no
 * methods of its own.
 */
package app.webcard;

import android.content.Context;

/** The JavaScript bridge ("Android") that a web dialog hands its page; it keeps who opened it. */
public final class WebAppInterface {
    public final Context context;
    public final String source;

    /** Called as the Kotlin default-arguments constructor: the third argument and mask are unused. */
    public WebAppInterface(Context context, String source, Object unused, int mask) {
        this.context = context;
        this.source = source;
    }
}
