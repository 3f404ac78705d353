package com.nordavan.callin.ui.room.live.platforms

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.checkbox.Checkbox
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.skydoves.landscapist.ImageOptions

/**
 * Shows the confirm and cancel buttons of the advanced settings sheet. Cancel always dismisses
 * without updating anything. Confirm is only enabled when enablePositiveAction is true.
 */
@Composable
internal fun StreamAdvanceSettingsActions(
    model: LiveRoomViewModel,
    setting: StreamVisibilitySetting?,
    positiveActionLabel: String,
    enablePositiveAction: Boolean,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 40.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
    ) {
        Button(
            text = positiveActionLabel,
            onClick = {
                // Without a live room there is nothing to update, so the sheet stays open
                model.liveRoomId?.let {
                    // A null setting skips the update but still closes the sheet, so the positive
                    // action works as a plain confirm when nothing was chosen.
                    if (setting != null) {
                        model.updateStreamVisibilitySetting(it, setting)
                    }
                    onDismiss()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.MEDIUM,
            enabled = enablePositiveAction,
        )
        Button(
            text = stringResource(R.string.cancel),
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.MEDIUM,
            buttonType = ButtonType.TERTIARY,
        )
    }
}

@Composable
internal fun StreamPreviewItem(
    text: AnnotatedString,
    icon: (@Composable () -> Unit),
    modifier: Modifier,
) {
    // Merging the descendants lets accessibility services read the icon and label as one item.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon.invoke()
        Text(
            text = text,
            style = CallinTheme.typography.nano,
            color = CallinTheme.colors.ocean,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
internal fun NormalPreviewItem() {
    val isDarkMode = isSystemInDarkTheme()

    // A height of 74dp at a ratio of 1.77 gives a width of about 131dp, which is close to 16:9.
    // All three previews share this size.
    Box(
        modifier = Modifier
            .height(74.dp)
            .aspectRatio(1.77f)
            .clip(CallinTheme.shapes.small)
            .background(
                if (isDarkMode) CallinTheme.colors.navy else CallinTheme.colors.sky,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The 62dp icon starts centred at 6 to 68dp in the 74dp box. The 16dp downward shift moves
        // it to 22 to 84dp, so the box's clip cuts off its bottom 10dp.
        IconWithResource(
            id = R.drawable.ic_people,
            modifier = Modifier
                .size(62.dp)
                .offset(y = 16.dp),
            tint = if (isDarkMode) CallinTheme.colors.ocean else CallinTheme.colors.light,
        )
    }
}

@Composable
internal fun RumbleOverlayItem() {
    val isDarkMode = isSystemInDarkTheme()

    Box(
        modifier = Modifier
            .height(74.dp)
            .aspectRatio(1.77f)
            .clip(CallinTheme.shapes.small),
        contentAlignment = Alignment.Center,
    ) {
        // This tint layer comes first in the Box, so it is drawn behind the image and logo. Dark
        // mode uses a lighter alpha (0.3 instead of 0.6).
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    CallinTheme.colors.primary.copy(
                        alpha = if (isDarkMode) {
                            0.3f
                        } else {
                            0.6f
                        },
                    ),
                ),
        )
        // Uses the same size and offset as the normal preview, so the blurred figures sit in the
        // same spot and are clipped the same way.
        GlideDefaultImage(
            id = R.drawable.people_blur,
            modifier = Modifier
                .size(62.dp)
                .offset(y = 16.dp),
        )
        IconWithResource(
            id = R.drawable.ic_rumble_logo,
            modifier = Modifier
                .height(50.dp),
        )
    }
}

@Composable
internal fun LocalOverlayItem() {
    val isDarkMode = isSystemInDarkTheme()

    Box(
        modifier = Modifier
            .height(74.dp)
            .aspectRatio(1.77f)
            .clip(CallinTheme.shapes.small),
        contentAlignment = Alignment.Center,
    ) {
        // This is drawn behind the image and logo like the Rumble tint, but in black at 0.20 for
        // dark mode and 0.40 for light mode.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Color.Black.copy(
                        alpha = if (isDarkMode) {
                            0.20f
                        } else {
                            0.40f
                        },
                    ),
                ),
        )
        GlideDefaultImage(
            id = R.drawable.people_blur,
            modifier = Modifier
                .size(62.dp)
                .offset(y = 16.dp),
            imageOptions = ImageOptions(contentScale = ContentScale.FillWidth),
        )
        IconWithResource(
            id = R.drawable.ic_locals_logo,
            modifier = Modifier
                .height(18.dp),
        )
    }
}

@Composable
internal fun StreamOptionItem(
    text: String,
    setting: StreamVisibilitySetting,
    selected: Boolean,
    onClick: (setting: StreamVisibilitySetting) -> Unit,
) {
    // The clip comes before selectable so the press ripple follows the rounded shape. Tapping the
    // row or the checkbox both call onClick with this setting, so an option cannot be deselected
    // here.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CallinTheme.shapes.medium)
            .selectable(
                selected = selected,
                onClick = { onClick.invoke(setting) },
                role = Role.RadioButton,
            )
            .semantics(mergeDescendants = true) { }
            .background(if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.light)
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        // The row itself carries the selection semantics
        Checkbox(
            checked = selected,
            onCheckedChange = {
                onClick.invoke(setting)
            },
            radius = 16.dp,
            modifier =
                Modifier.clearAndSetSemantics { },
        )
        Text(text = text, style = CallinTheme.typography.mini, color = CallinTheme.colors.onSurface)
    }
}
