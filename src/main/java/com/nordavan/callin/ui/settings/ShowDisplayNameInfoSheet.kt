/*
 * A callback that shows the info sheet with the display-name title and description it was built
 * with.
 */
package com.nordavan.callin.ui.settings

private class ShowDisplayNameInfoSheet(private val showInfoSheet: (String, String) -> Unit, private val displayNameTitle: String, private val displayNameDesc: String) : Function0<Unit> {
    override fun invoke() {
        showInfoSheet.invoke(displayNameTitle, displayNameDesc)
    }
}
