/*
 * Binds a title and a description so that a no-argument click opens the info sheet with those two
 * strings.
 */
package com.nordavan.callin.ui.room.elements.text

internal class ShowSavedTextInfoAction(
    private val showInfoSheet: (String, String) -> Unit,
    private val savedTextTitle: String,
    private val savedTextDescription: String,
) : () -> Unit {
    override fun invoke() {
        showInfoSheet(savedTextTitle, savedTextDescription)
    }
}
