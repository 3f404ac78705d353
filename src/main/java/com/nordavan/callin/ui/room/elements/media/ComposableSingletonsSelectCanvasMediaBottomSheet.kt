/*
 * Holds composable lambdas as object properties, so each is created once and the same instance is
 * shared by every caller. Two are LazyItemScope item bodies for a list, the saved-media empty
 * state and a blank gap. The third takes a BalloonWindow and shows it as a dropdown when its more
 * button is clicked.
 */
package com.nordavan.callin.ui.room.elements.media

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.EmptyState
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Properties are built when the object is first used, and no code here reassigns them.
 */
public object ComposableSingletonsSelectCanvasMediaBottomSheetKt {
  // Empty state shown when there is no saved canvas media
  internal val savedMediaEmptyState: @Composable LazyItemScope.() -> Unit = {
    EmptyState(
      stringResource(id = R.string.saved_canvas_media_empty_title),
      stringResource(id = R.string.saved_canvas_media_empty_desc),
    )
  }

  /**
   * Item body that only adds 40 dp of blank vertical space and draws nothing else.
   */
  internal val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(40.dp))
  }

  // "More" button that opens the options balloon
  internal val lambda_3: @Composable (BalloonWindow) -> Unit = { balloonWindow ->
    IconButtonGeneric(
      icon = R.drawable.ic_more,
      iconSize = 24.dp,
      buttonSize = 56.dp,
      contentDescription = stringResource(id = R.string.more_actions),
      onClick = {
        balloonWindow.showAsDropDown()
      },
    )
  }
}
