/*
 * Zero-argument callback that calls dismiss on the held sheet each time it is invoked.
 */
package com.nordavan.callin.compose.common.bottomsheet

class DismissParticipantsSheet(private val sheet: ParticipantsBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
