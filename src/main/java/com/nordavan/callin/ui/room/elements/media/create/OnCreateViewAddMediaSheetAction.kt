/*
 * A no-argument callback that asks the bottom sheet to show its add-media sheet.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class OnCreateViewAddMediaSheetAction(
    private val sheet: AddCanvasMediaBottomSheet,
): () -> Unit {
    override fun invoke() {
        sheet.showAddMediaSheet()
    }
}
