/*
 * Builds a lazy list item row with the terms-of-service element at the start and a tappable text
 * at the end. Tapping the text opens a fixed account page in the in-app browser through the
 * captured context.
 */
package com.nordavan.callin.ui.campaign

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.TermsOfService
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.openInAppBrowser

/**
 * The context is captured when the row is built and used later, at click time, to launch the
 * browser.
 */
internal fun WalletLinkRow(context: Context): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(
                start = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingDefault,
                end = CallinTheme.dimensions.paddingLarge
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With SpaceBetween this element sits at the start edge and the text below at the end
        // edge, with the free width between them.
        TermsOfService()
        // Only this text carries the click handler; the row itself has none.
        Text(
            text = stringResource(id = R.string.go_to_rumble_wallet),
            modifier = Modifier.clickable { context.openInAppBrowser("https://videohost.example/login.php?next=/account/") },
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.smallBold
        )
    }
}
