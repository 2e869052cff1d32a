/*
 * Casts its argument to a nullable String for setSelectedTheme, so a null argument is accepted and
 * forwarded.
 */
package com.syratec.app.ui.reading

class SetSelectedThemeAdapter(private val viewModel: ReadingFormViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        this.viewModel.setSelectedTheme((p1 as String?))
        return Unit
    }
}
