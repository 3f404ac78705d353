package com.nordavan.callin.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.openInAppBrowser

@Composable
fun EmptyState(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so the full width and fixed 40dp vertical padding
    // are added on top of whatever it sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = 40.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.bodyBold,
            textAlign = TextAlign.Center
        )
        // The description sits paddingMini below the title. Both texts are centered, so wrapped
        // lines stay aligned under each other.
        Text(
            text = description,
            modifier = Modifier.padding(
                top = CallinTheme.dimensions.paddingMini
            ),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.small,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TermsOfService(
    modifier: Modifier = Modifier
) {
    // Read the context during composition, because the click lambda runs outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    val termsText = stringResource(R.string.terms_of_service)
    Text(
        text = termsText,
        modifier = modifier.clickable {
            context.openInAppBrowser("https://nordavan.com/s/terms")
        },
        color = CallinTheme.colors.ocean,
        textDecoration = TextDecoration.Underline,
        style = CallinTheme.typography.nano
    )
}
