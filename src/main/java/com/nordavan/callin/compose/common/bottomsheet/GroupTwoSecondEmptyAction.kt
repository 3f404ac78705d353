/*
 * Shared zero-argument callback; each call returns at once without any effect.
 */
package com.nordavan.callin.compose.common.bottomsheet

object GroupTwoSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
