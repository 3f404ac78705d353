/*
 * Builds lazy list item content showing an earnings card for an account balance that arrives in
 * cents.
 */
package com.nordavan.callin.ui.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Dividing by 100.0 rather than 100 keeps the fraction, so 1234 cents becomes 12.34, where integer
 * division would give 12.
 */
internal fun RumbleBalanceItem(rumbleAccountBalanceInCents: Int): @Composable LazyItemScope.() -> Unit = {
    EarningsCardLayout(
        modifier = Modifier.padding(
            horizontal = CallinTheme.dimensions.paddingLarge,
            vertical = 0.dp
        ),
        // The balance is kept in cents; the card shows dollars.
        currentBalanceAmount = rumbleAccountBalanceInCents / 100.0,
        lastSevenDaysEarnings = 0.0
    )
}
