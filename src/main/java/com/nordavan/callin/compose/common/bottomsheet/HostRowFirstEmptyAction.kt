/*
 * No-op callback, passed as the first action to each host row below.
 */
package com.nordavan.callin.compose.common.bottomsheet

object HostRowFirstEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
