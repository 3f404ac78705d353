/*
 * A no-argument callback that starts the sheet's image and GIF picker, always with the aspect
 * ratio fixed to SIXTEEN_BY_NINE.
 */
package com.nordavan.callin.ui.room.elements.media.create

import com.nordavan.callin.compose.common.bottomsheet.AspectRatio

internal class OnCreateViewGifPickerAction(
    private val sheet: AddCanvasMediaBottomSheet,
): () -> Unit {
    override fun invoke() {
        sheet.launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE)
    }
}
