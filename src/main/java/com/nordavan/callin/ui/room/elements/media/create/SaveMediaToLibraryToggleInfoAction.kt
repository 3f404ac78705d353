/*
 * Binds a fixed title and description at construction, so that a no-argument toggle info callback
 * passes that same pair to showInfoSheet on every call.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class SaveMediaToLibraryToggleInfoAction(
    private val showInfoSheet: (title: String, description: String) -> Unit,
    private val savedMediaTitle: String,
    private val savedMediaDescription: String,
) : () -> Unit {
    override fun invoke() {
        showInfoSheet(savedMediaTitle, savedMediaDescription)
    }
}
