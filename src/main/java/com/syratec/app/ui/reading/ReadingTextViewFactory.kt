/*
 * Builds a selectable, start-aligned, 15sp sans-serif TextView with the given text and link
 * colours, taking its Context as an untyped argument.
 */
package com.syratec.app.ui.reading

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView

/** Builds the text view used to show reading text. */
class ReadingTextViewFactory(val textColor: Int, val linkTextColor: Int) : (Any?) -> Any? {
    override fun invoke(ctx: Any?): Any? {
        // A null argument or a non-Context argument throws ClassCastException here.
        val context = ctx as Context
        return TextView(context).apply {
            setTextColor(textColor)
            textSize = 15f
            // This adds no fixed extra spacing and scales line height by 1.45.
            setLineSpacing(0f, 1.45f)
            setLinkTextColor(linkTextColor)
            setTextIsSelectable(true)
            gravity = Gravity.START
            typeface = Typeface.SANS_SERIF
            setPadding(0, 0, 0, 0)
        }
    }
}
