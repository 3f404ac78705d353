package com.nordavan.callin.ui.room.elements.media

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Empty semantics block for the canvas media item, used with clearAndSetSemantics
 * so the item exposes no semantics of its own.
 */
internal val canvasMediaItemLayoutBaseSemantics: SemanticsPropertyReceiver.() -> Unit = {}
