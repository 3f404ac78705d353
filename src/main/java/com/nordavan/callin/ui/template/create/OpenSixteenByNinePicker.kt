/*
 * Starts the sheet's launchImageGifPicker with the aspect ratio fixed at sixteen by nine.
 */
package com.nordavan.callin.ui.template.create

import com.nordavan.callin.compose.common.bottomsheet.AspectRatio

private class OpenSixteenByNinePicker(
    private val sheet: CreateTemplateBottomSheet,
) : () -> Unit {
    override fun invoke() {
        with(sheet) {
            launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE)
        }
    }
}
