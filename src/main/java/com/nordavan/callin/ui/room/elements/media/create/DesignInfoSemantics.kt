@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the layout's measurer as the design info provider in the semantics tree.
 */
internal class DesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The same measurer instance is stored rather than a copy, so the semantics node reflects
        // its later measurements.
        semantics.designInfoProvider = measurer
    }
}
