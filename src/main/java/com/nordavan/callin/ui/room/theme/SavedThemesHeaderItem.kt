/*
 * Draws the header row above the saved themes list: a label in the ocean colour with an info icon
 * button beside it. Tapping the button passes the title and an explanatory text to the caller's
 * showInfoSheet callback. The header holds no state of its own, and the caller decides how the
 * info sheet appears.
 */
package com.nordavan.callin.ui.room.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
internal fun LazyItemScope.SavedThemesHeaderItem(
    showInfoSheet: (String, String) -> Unit
) {
    // Padding is set on the start, top and end only, so the row has no bottom padding.
    Row(
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(
                start = CallinTheme.dimensions.paddingDefault,
                top = CallinTheme.dimensions.paddingDefault,
                end = CallinTheme.dimensions.paddingDefault
            )
    ) {
        Text(
            text = stringResource(R.string.saved_themes),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold
        )

        // These strings are resolved here in composable scope because stringResource is a
        // composable call and cannot run inside the click lambda.
        val title = stringResource(R.string.saved_themes)
        val text = stringResource(R.string.saved_themes_info)

        // A 48 dp button around a 16 dp icon gives a larger touch area than the icon shows. The
        // click lambda is remembered against the callback and both strings, so it is rebuilt only
        // when one of them changes.
        IconButtonGeneric(
            icon = R.drawable.ic_info,
            modifier = Modifier.padding(CallinTheme.dimensions.paddingSmall),
            buttonSize = 48.dp,
            iconSize = 16.dp,
            contentDescription = stringResource(R.string.info),
            iconTint = CallinTheme.colors.ocean,
            onClick = remember(showInfoSheet, title, text) {
                { showInfoSheet(title, text) }
            }
        )
    }
}
