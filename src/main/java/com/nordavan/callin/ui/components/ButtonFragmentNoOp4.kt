/*
 * Stateless singleton callback whose invoke does nothing, for slots that need a no-op.
 */
package com.nordavan.callin.ui.components

internal object ButtonFragmentNoOp4 : Function0<Unit> {
    override fun invoke() {
    }
}
