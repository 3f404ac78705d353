/*
 * Shared no-op callback, passed as the first action to every listener row.
 */
package com.nordavan.callin.compose.common.bottomsheet

object ListenerRowFirstEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
