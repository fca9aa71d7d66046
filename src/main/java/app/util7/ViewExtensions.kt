/*
 * Turns substrings of a TextView's text into tappable links, coloured when asked, and tints image
 * views.
 */
@file:JvmName("ViewExtensionsKt")

package app.util7

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Makes each text of [links] that the view's text holds tappable, running its action; the links
 * take [linkColor] when one is given.
 */
fun TextView.setClickableSpans(links: Array<Pair<String, () -> Unit>>, linkColor: Int?) {
    val spannable = SpannableString(text)
    for ((linkText, action) in links) {
        // Only the first occurrence is linked, and a text that isn't found is skipped: for text
        // "Read terms" and link "terms", start is 5 and end 10.
        val start = spannable.indexOf(linkText)
        if (start < 0) continue
        val end = start + linkText.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkColor?.let { spannable.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    // The spans take effect only once the spannable replaces the view's text.
    text = spannable
    // Without LinkMovementMethod the clickable spans receive no taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/** Tints the image with the colour [colorRes]. */
fun android.widget.ImageView.setSrcInTint(colorRes: Int) = setColorFilter(context.getColor(colorRes), android.graphics.PorterDuff.Mode.SRC_IN)
