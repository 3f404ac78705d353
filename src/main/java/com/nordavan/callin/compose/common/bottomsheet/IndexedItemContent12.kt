/*
 * Builds one lazy-list row for index i: it passes items[i], a one-based listener label, two no-op
 * actions, false and theme padding to UserInfoRow.
 */
package com.nordavan.callin.compose.common.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.common.layouts.user.UserInfoRow
import com.nordavan.callin.compose.theme.CallinTheme

class IndexedItemContent12(private val items: List<String>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The label counts from one, so i = 0 gives "@listener1"; an i outside items throws
        // IndexOutOfBoundsException.
        UserInfoRow(
            items[i],
            "@listener${i + 1}",
            ListenerRowFirstEmptyAction,
            ListenerRowSecondEmptyAction,
            false,
            modifier = Modifier.padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = CallinTheme.dimensions.paddingSmall
            )
        )
    }
}
