/*
 * Wraps a refresh function as a no-argument action that always passes true.
 */
package com.nordavan.callin.ui.dashboard

internal class PullRefreshTrigger(
    private val refresh: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        refresh(true)
    }
}
