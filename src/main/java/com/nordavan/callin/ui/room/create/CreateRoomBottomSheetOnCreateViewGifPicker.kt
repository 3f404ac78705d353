/*
 * Callback that launches the sheet's image and GIF picker, passing AspectRatio.SIXTEEN_BY_NINE on
 * every call.
 */
package com.nordavan.callin.ui.room.create

import com.nordavan.callin.compose.common.bottomsheet.AspectRatio

internal class CreateRoomBottomSheetOnCreateViewGifPicker (private val sheet: CreateRoomBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE)
    }
}
