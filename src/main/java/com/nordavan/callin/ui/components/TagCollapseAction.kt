/*
 * Builds a no-argument callback that always sets the shared expanded flag to false.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal fun TagCollapseAction(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = false
}
