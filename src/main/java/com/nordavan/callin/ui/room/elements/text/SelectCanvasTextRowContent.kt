/*
 * Builds a header lambda for a lazy list that shows the saved-texts title beside an info button.
 * Tapping the button passes the title and its explanatory text to the caller's showInfoSheet. Both
 * strings are resolved from resources during composition.
 */
package com.nordavan.callin.ui.room.elements.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.theme.CallinTheme

// Header item of the saved texts list: title plus an info button
internal fun SelectCanvasTextRowContent(
    showInfoSheet: (String, String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(
                start = CallinTheme.dimensions.paddingDefault,
                end = CallinTheme.dimensions.paddingDefault,
                top = CallinTheme.dimensions.paddingDefault,
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.saved_texts),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold,
        )
        // stringResource is composable and cannot run inside the onClick lambda, so both strings
        // are read here and the lambda only captures the values.
        val itemName = stringResource(id = R.string.saved_texts)
        val itemInfo = stringResource(id = R.string.saved_texts_info)
        // The button keeps a 48 dp touch area while the icon itself is 16 dp, and its tint matches
        // the title colour.
        IconButtonGeneric(
            R.drawable.ic_info,
            buttonSize = 48.dp, iconSize = 16.dp,
            contentDescription = stringResource(id = R.string.info),
            iconTint = CallinTheme.colors.ocean,
            onClick = { showInfoSheet(itemName, itemInfo) }
        )
    }
}
