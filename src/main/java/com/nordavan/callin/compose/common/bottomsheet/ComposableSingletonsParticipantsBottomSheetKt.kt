/*
 * Holds fixed composable lambdas as static fields, so callers reuse one instance of each rather
 * than creating a new lambda on every composition. They render a "Search" label, a 16dp search
 * icon, and four group labels used as lazy list items.
 */
package com.nordavan.callin.compose.common.bottomsheet

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsParticipantsBottomSheetKt {
    @JvmField
    val lambda_1: @Composable () -> Unit =
        {
            Text(
                "Search",
                style = CallinTheme.typography.small,
            )
        }

    /**
     * The icon is sized to 16dp and shifted 8dp to the right; offset only moves where it draws,
     * not the space it takes up in layout.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit =
        {
            IconWithResource(
                icon = R.drawable.ic_search,
                modifier =
                    Modifier
                        .size(16.dp)
                        .offset(
                            x = 8.dp,
                        ),
            )
        }

    /**
     * This and the next three take LazyItemScope as receiver, so they fit only where lazy list
     * item content is expected, and each passes its group name to UserTypeLabel.
     */
    @JvmField
    val lambda_3: @Composable LazyItemScope.() -> Unit = {
        UserTypeLabel("Hosts")
    }

    @JvmField
    val lambda_4: @Composable LazyItemScope.() -> Unit = {
        UserTypeLabel("Speakers")
    }

    @JvmField
    val lambda_5: @Composable LazyItemScope.() -> Unit = {
        UserTypeLabel("Moderators")
    }

    @JvmField
    val lambda_6: @Composable LazyItemScope.() -> Unit = {
        UserTypeLabel("Listeners")
    }
}
