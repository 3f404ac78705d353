/*
 * No-op callback, passed as the second action to each host row below.
 */
package com.nordavan.callin.compose.common.bottomsheet

object HostRowSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
