/*
 * Single shared zero-argument callback whose invoke body is empty, so calling it does nothing.
 */
package com.nordavan.callin.compose.common.bottomsheet

object GroupThreeSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
