/*
 * Holds one composable lambda for a lazy list that shows the terms of service with large
 * horizontal theme padding and no vertical padding. Because it is a property of an object, it is
 * created once and reused by the campaign list bottom sheet.
 */
package com.nordavan.callin.ui.campaigns

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.TermsOfService
import com.nordavan.callin.compose.theme.CallinTheme

internal object ComposableSingletonsCampaignListBottomSheetKt {
    // Terms of service list item for the campaign list bottom sheet
    val termsOfServiceItem: @Composable LazyItemScope.() -> Unit = {
        TermsOfService(
            modifier = Modifier.padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = 0.dp
            )
        )
    }
}
