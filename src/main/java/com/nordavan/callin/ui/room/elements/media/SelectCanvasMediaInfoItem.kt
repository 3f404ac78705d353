/*
 * Renders a padded header row inside a lazy list item, showing the saved media label and a small
 * info button beside it. Both strings are resolved during composition, and clicking the button
 * hands them to the showInfoSheet callback supplied at construction.
 */
package com.nordavan.callin.ui.room.elements.media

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

internal class SelectCanvasMediaInfoItem (
    private val showInfoSheet: (String, String) -> Unit,
) {

    @Composable
    fun LazyItemScope.invoke() {
        val dimensions = CallinTheme.dimensions

        Row(
            modifier = Modifier.padding(start = dimensions.paddingDefault, end = dimensions.paddingDefault, top = dimensions.paddingDefault),
            horizontalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(id = R.string.saved_media),
                style = CallinTheme.typography.nanoBold,
                color = CallinTheme.colors.ocean
            )

            // stringResource is composable and cannot run inside onClick, so both strings are
            // resolved here during composition and then captured by the click lambda.
            with(stringResource(id = R.string.saved_media)) {
                val title = this
                with(stringResource(id = R.string.saved_media_info)) {
                    IconButtonGeneric(
                        icon = R.drawable.ic_info,
                        buttonSize = 16.dp,
                        iconSize = 16.dp,
                        iconTint = CallinTheme.colors.ocean,
                        contentDescription = stringResource(id = R.string.info),
                        onClick = { showInfoSheet(title, this@with) }
                    )
                }
            }
        }

    }
}
