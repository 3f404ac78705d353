/*
 * Builds a centred empty-state card from theme shapes, colours, spacing and typography, stacking
 * an icon, a bold title, a smaller description and, only when button text is given, a medium
 * button.
 */
package com.nordavan.callin.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.theme.CallinTheme

// A card that shows an icon, a title, a description and an optional action button.
@Composable
fun EmptyStateCard(
    title: String,
    description: String,
    icon: Int,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    buttonIcon: Int? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // The caller's modifier is applied first, so its constraints wrap the full-width rounded
    // surface; clipping before background keeps the surface colour inside the large shape's
    // corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(CallinTheme.shapes.large)
            .background(CallinTheme.colors.surface)
            .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so the 40 dp icon gets extra space around it rather than
        // being shrunk.
        IconWithResource(
            icon, modifier = Modifier
                .padding(CallinTheme.dimensions.paddingLarge)
                .size(40.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
            color = CallinTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.bodyBold
        )
        // The mini top gap keeps the description tight under the title.
        Text(
            text = description,
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingMini),
            color = CallinTheme.colors.ocean,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.small
        )
        // Only buttonText decides whether a button appears; with it null, buttonIcon and
        // onButtonClick are ignored.
        if (buttonText != null) {
            // The safe call lets a button without a handler be tapped and do nothing.
            Button(
                text = buttonText,
                onClick = { onButtonClick?.invoke() },
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                icon = buttonIcon,
                buttonSize = ButtonSize.MEDIUM
            )
        }
    }
}
