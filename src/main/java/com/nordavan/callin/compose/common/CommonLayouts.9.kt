package com.nordavan.callin.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.copyToClipboard
import com.nordavan.callin.util.truncate

// Labelled text row with a button that copies the text to the clipboard
@Composable
fun CopyLabel(
    label: String,
    text: String,
    onCopy: (text: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // LocalContext.current can only be read during composition, so it is captured here for the
    // click handler.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        Text(
            text = label,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.bodyBold,
        )

        // The Row's intrinsic min height gives the Divider's fillMaxHeight a bounded height to
        // fill, namely the tallest child, instead of the whole available height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clip(CallinTheme.shapes.medium)
                .background(CallinTheme.colors.surface)
                .padding(
                    horizontal = CallinTheme.dimensions.paddingDefault,
                    vertical = CallinTheme.dimensions.paddingDefault
                ),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text only the width left after the divider and button, so long
            // text wraps instead of pushing the button out.
            Text(
                modifier = Modifier.weight(weight = 1f, fill = true),
                text = text,
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.mini
            )

            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = CallinTheme.colors.ocean
            )

            // stringResource is composable and cannot run inside onClick, so the message is
            // resolved here. onCopy receives this message, not the raw text, with the text cut by
            // truncate(40).
            val copyDescription = stringResource(R.string.copied_desc, text.truncate(40))

            IconButtonGeneric(
                iconId = R.drawable.ic_copy,
                size = 32.dp,
                iconSize = 20.dp,
                tint = CallinTheme.colors.onSurface,
                onClick = {
                    context.copyToClipboard(label, text)
                    onCopy(copyDescription)
                }
            )
        }
    }
}
