/*
 * Binds a context to an enter-room callback so it can run as a no-argument action.
 */
package com.nordavan.callin.ui.dashboard

import android.content.Context

internal class DashboardEnterRoomAction(
    private val onEnterRoom: (Context) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() = onEnterRoom(context)
}
