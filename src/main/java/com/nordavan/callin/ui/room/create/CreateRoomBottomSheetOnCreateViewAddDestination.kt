/*
 * Callback object that asks the given sheet to show its add-destination sheet each time it is
 * invoked.
 */
package com.nordavan.callin.ui.room.create

internal class CreateRoomBottomSheetOnCreateViewAddDestination (private val sheet: CreateRoomBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.showAddNewDestinationSheet()
    }
}
