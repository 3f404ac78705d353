/*
 * A no-argument action that passes REMOVE to the hide-actions callback it wraps.
 */
package com.nordavan.callin.ui.room.live.callers

internal class RevealRemoveAction(
    private val onHideActions: (CallerSwipeAction?) -> Unit
) : () -> Unit {
    override fun invoke() = onHideActions(CallerSwipeAction.REMOVE)
}
