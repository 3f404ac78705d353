/*
 * Shared no-op callback, passed as the second action to every listener row.
 */
package com.nordavan.callin.compose.common.bottomsheet

object ListenerRowSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
