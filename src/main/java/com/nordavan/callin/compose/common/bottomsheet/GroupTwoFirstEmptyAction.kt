/*
 * One shared instance of a callback that does nothing when invoked.
 */
package com.nordavan.callin.compose.common.bottomsheet

object GroupTwoFirstEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
