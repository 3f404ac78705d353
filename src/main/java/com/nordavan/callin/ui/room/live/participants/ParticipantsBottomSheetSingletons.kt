/*
 * Keeps three composable lambdas in one object, so each is created once and the same instance is
 * reused wherever it is passed.
 */
package com.nordavan.callin.ui.room.live.participants

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme

internal object ParticipantsBottomSheetSingletons {
  /**
   * Draws a Separator with a bare Modifier, so it has no padding, unlike shareSectionSeparator.
   */
  val lambda1: @Composable () -> Unit =  {
      Separator(modifier = Modifier)
  }

  /**
   * The LazyItemScope receiver lets it serve directly as a lazy list item body.
   */
  val waitingRoomEmptyState: @Composable LazyItemScope.() -> Unit =  {
      WaitingRoomEmptyState()
  }

  /**
   * The top padding comes from the theme's default padding, read at composition.
   */
  val shareSectionSeparator: @Composable LazyItemScope.() -> Unit =  {
      Separator(
        modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault),
      )
  }

}
