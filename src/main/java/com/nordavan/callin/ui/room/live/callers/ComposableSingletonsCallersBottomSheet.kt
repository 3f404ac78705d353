/*
 * Holds three fixed composable items for a lazy list: a header with a separator and labels, a
 * tinted spacer, and a loading row. Because each lambda lives in an object field, it is built once
 * and the same instance is reused wherever it is passed.
 */
package com.nordavan.callin.ui.room.live.callers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ListLoadingItem
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme

object ComposableSingletonsCallersBottomSheet {
    /**
     * Draws a full-width separator, then section labels built from the up-next and max-5 strings,
     * on the accent colour at 5% alpha.
     */
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        Separator(Modifier.fillMaxWidth())
        CallerSectionLabels(
            Modifier.fillMaxWidth().background(CallinTheme.colors.accent.copy(alpha = 0.05f)),
            stringResource(R.string.up_next),
            stringResource(R.string.max_5)
        )
    }

    /**
     * A spacer of the default padding height with the header's 5% accent tint, so the tinted area
     * continues below the header.
     */
    internal var lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth()
                .height(CallinTheme.dimensions.paddingDefault)
                .background(CallinTheme.colors.accent.copy(alpha = 0.05f))
        )
    }

    /**
     * A row that only shows the shared list loading indicator.
     */
    internal var lambda3: @Composable LazyItemScope.() -> Unit = {
        ListLoadingItem()
    }
}
