/*
 * Holds the two section-header lambdas for the notifications list, each rendering one bold label
 * in the theme's onBackground color. Stored as object-level values, each header is one lambda
 * instance that every LazyColumn item call reuses.
 */
package com.nordavan.callin.ui.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.nordavan.callin.compose.theme.CallinTheme

@Suppress("ClassName")
internal object ComposableSingletonsNotificationsFragment {
    val todayHeader: @Composable LazyItemScope.() -> Unit =
        { // this: LazyItemScope
            Text(
                text = "Today",
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.bodyBold
            )
        }

    val beforeHeader: @Composable LazyItemScope.() -> Unit =
        { // this: LazyItemScope
            Text(
                text = "Before",
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.bodyBold
            )
        }
}
