/*
 * Builds one lazy-list row for index i from items[i], a one-based host label, two no-op host
 * actions, false and theme padding.
 */
package com.nordavan.callin.compose.common.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.common.layouts.user.UserInfoRow
import com.nordavan.callin.compose.theme.CallinTheme

class IndexedItemContent3(private val items: List<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The label counts from one, so i = 2 gives "@host3"; i must be within items, or the
        // lookup throws.
        UserInfoRow(
        items[i],
        "@host${i + 1}",
        HostRowFirstEmptyAction,
        HostRowSecondEmptyAction,
        false,
        modifier = Modifier.padding(
            horizontal = CallinTheme.dimensions.paddingDefault,
            vertical = CallinTheme.dimensions.paddingSmall
        )
        )
    }

}
