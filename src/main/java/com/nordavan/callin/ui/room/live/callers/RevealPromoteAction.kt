/*
 * A no-argument action that passes PROMOTE to the hide-actions callback it wraps.
 */
package com.nordavan.callin.ui.room.live.callers

internal class RevealPromoteAction(
    private val onHideActions: (CallerSwipeAction?) -> Unit
) : () -> Unit {
    override fun invoke() = onHideActions(CallerSwipeAction.PROMOTE)
}
