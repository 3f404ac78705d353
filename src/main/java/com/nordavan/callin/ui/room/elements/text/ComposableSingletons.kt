/*
 * Holds prebuilt composable lambdas that callers pass in as content. Two are lazy-list items (an
 * empty-state message and a bottom spacer), and the third is an overflow button for a balloon
 * popup.
 */
package com.nordavan.callin.ui.room.elements.text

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

object ComposableSingletonsSelectCanvasTextBottomSheetKt {
    /**
     * Both texts are read from string resources during composition, so they follow the active
     * locale.
     */
    internal val savedTextEmptyState: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            title = stringResource(R.string.saved_canvas_text_empty_title),
            description = stringResource(R.string.saved_canvas_text_empty_desc)
        )
    }

    /**
     * When emitted as the final item, it adds 40dp of scrollable space below the list content.
     */
    internal val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }

    /**
     * The caller supplies the BalloonWindow, and a click opens it as a dropdown anchored to this
     * button. The 24dp icon sits inside a 56dp button.
     */
    internal val `lambda-3`: @Composable (BalloonWindow) -> Unit = { balloonWindow ->
        IconButtonGeneric(
            icon = R.drawable.ic_more,
            iconSize = 24.dp,
            buttonSize = 56.dp,
            contentDescription = stringResource(R.string.more_actions),
            onClick = { balloonWindow.showAsDropDown() }
        )
    }
}
