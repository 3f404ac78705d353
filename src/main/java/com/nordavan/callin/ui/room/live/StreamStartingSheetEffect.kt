/*
 * Keeps the stream-starting sheet in step with a flag: true shows it and false dismisses it, so
 * each call runs exactly one of the two lambdas.
 */
package com.nordavan.callin.ui.room.live

class StreamStartingSheetEffect(
    private val showStreamStarting: Boolean,
    private val showStreamStartingSheet: () -> Unit,
    private val dismissStreamStartingSheet: () -> Unit
) {
    operator fun invoke() {
        if (showStreamStarting) {
            showStreamStartingSheet()
        } else {
            dismissStreamStartingSheet()
        }
    }
}
