package com.nordavan.callin.ui.room.live.chat.chatoptions

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Shows the duration as a plural "minutes" label, and a click reports that same durationInMin. The
 * click lambda is remembered per onClick and duration, so it is rebuilt only when either changes.
 * The border colour follows the system dark theme, not the app theme.
 */
@Composable
fun PinDurationOption(
    durationInMin: Int,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) = Text(
    modifier = modifier
        .clip(CallinTheme.shapes.medium)
        .border(
            width = 1.dp,
            color = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.ice,
            shape = CallinTheme.shapes.medium
        )
        .clickable(onClick = remember(onClick, durationInMin) { { onClick(durationInMin) } })
        .padding(CallinTheme.dimensions.paddingDefault),
    text = pluralStringResource(
        id = R.plurals.minutes,
        count = durationInMin,
        formatArgs = arrayOf(durationInMin)
    ),
    textAlign = TextAlign.Center,
    style = CallinTheme.typography.smallBold,
    color = CallinTheme.colors.onSurface,
)
