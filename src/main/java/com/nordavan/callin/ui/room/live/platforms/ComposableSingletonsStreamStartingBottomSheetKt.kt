/*
 * Holds two shared composable text lambdas, each tied to a specific layout scope by its receiver
 * type. Both take their colour, typography and spacing from CallinTheme, so they follow the active
 * theme.
 */
package com.nordavan.callin.ui.room.live.platforms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

object ComposableSingletonsStreamStartingBottomSheetKt {
    /**
     * Its AnimatedVisibilityScope receiver means it can only be used as AnimatedVisibility
     * content. It shows the locals-only failure description.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.stream_failed_locals_only_desc),
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.small
        )
    }

    /**
     * Its LazyItemScope receiver makes it a lazy-list item. The fixed 40.dp top padding sets the
     * header apart from whatever comes before it.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.destinations),
            modifier = Modifier.padding(top = 40.dp, bottom = CallinTheme.dimensions.paddingSmall),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.smallBold
        )
    }
}
