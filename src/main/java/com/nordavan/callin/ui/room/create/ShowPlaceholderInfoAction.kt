/*
 * Each time it is invoked, opens the info sheet with the placeholder video title and description
 * fixed at construction.
 */
package com.nordavan.callin.ui.room.create

internal class ShowPlaceholderInfoAction(
    private val showInfoSheet: (String, String) -> Unit,
    private val placeholderVideoTitle: String,
    private val placeholderVideoDesc: String
) : () -> Unit {
    override fun invoke() {
        showInfoSheet(placeholderVideoTitle, placeholderVideoDesc)
    }
}
