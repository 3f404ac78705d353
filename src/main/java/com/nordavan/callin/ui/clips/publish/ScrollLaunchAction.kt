/*
 * Click handler that launches scrollRight with the list state and a fixed width in the supplied
 * scope, and returns immediately instead of waiting for the scroll to finish.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollLaunchAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val scrollWidth: Float,
) : () -> Unit {
  override fun invoke() {
    scope.launch { scrollRight(listState, scrollWidth) }
  }
}
