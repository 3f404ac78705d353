/*
 * Single shared zero-argument callback; invoking it has no effect at all.
 */
package com.nordavan.callin.compose.common.bottomsheet

object GroupThreeFirstEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
