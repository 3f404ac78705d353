/*
 * No-argument function object that opens the info sheet with the title and description fixed at
 * construction.
 */
package com.nordavan.callin.ui.room.theme

internal class ShowThemeInfo(private val showInfoSheet: (String, String) -> Unit, private val savedThemeTitle: String, private val savedThemeDescription: String): () -> Unit {
    override fun invoke() {
        showInfoSheet.invoke(savedThemeTitle,savedThemeDescription)
    }
}
