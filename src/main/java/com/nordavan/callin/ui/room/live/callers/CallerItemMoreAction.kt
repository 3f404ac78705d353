/*
 * Binds one caller to a callback, giving a no-argument action that reports that caller.
 */
package com.nordavan.callin.ui.room.live.callers

import com.nordavan.callin.fragment.CallerItem

internal class CallerItemMoreAction(
    private val onMore: (CallerItem) -> Unit,
    private val caller: CallerItem
) : () -> Unit {
    override fun invoke() = onMore(caller)
}
