/*
 * A semantics block that sets no properties, so the receiver is left unchanged.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object LiveRoomToolbarSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // no op
    }
}
