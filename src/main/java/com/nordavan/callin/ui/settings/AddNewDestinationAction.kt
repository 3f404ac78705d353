/*
 * Function object that, when invoked, calls the stored show-sheet callback.
 */
package com.nordavan.callin.ui.settings

class AddNewDestinationAction(
    private val showAddNewDestinationSheet: () -> Unit
) : () -> Unit {
    override fun invoke() {
        showAddNewDestinationSheet.invoke()
    }
}
