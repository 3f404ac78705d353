package com.nordavan.callin.ui.room.live

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.theme.CallinTheme

@Composable
fun LiveRoomLabel(
    modifier: Modifier,
    label: String,
    value: String,
) {
    // Top alignment keeps the label level with the first line if the value wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.miniBold,
        )
        Text(
            text = value,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.miniBold,
        )
    }
}

@Composable
fun LiveRoomBottomAction(
    @DrawableRes iconDefault: Int,
    @DrawableRes iconEnabled: Int,
    showIconEnabled: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // Only an enabled button whose enabled icon is hidden gets SPECIAL. Disabled buttons, and
    // buttons showing the enabled icon, both get GHOST.
    val type = when {
        enabled.not() -> ButtonType.GHOST
        showIconEnabled -> ButtonType.GHOST
        else -> ButtonType.SPECIAL
    }
    // The icon follows showIconEnabled even when the button is disabled.
    IconButton(
        iconRes = if (showIconEnabled) iconEnabled else iconDefault,
        onClick = onClick,
        enabled = enabled,
        iconSize = 20.dp,
        type = type,
        size = ButtonSize.MEDIUM,
    )
}

@Composable
fun LiveKitConnectionStatus(
    liveKitState: LiveKitState,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the surface fill takes the rounded shape. Padding comes
    // after it, so the fill reaches the edges.
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(CallinTheme.colors.surface)
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "LiveKit",
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.miniBold,
        )
        // The displayed state is the runtime class's simple name, so renaming a LiveKitState
        // subclass changes this text. A reason name is added only for Disconnected; other states
        // get an empty string after the name.
        Text(
            text = "Status: ${liveKitState::class.java.simpleName} ${(liveKitState as? LiveKitState.Disconnected)?.reason?.name ?: ""}",
            color = when (liveKitState) {
                is LiveKitState.Connected -> CallinTheme.colors.primary
                is LiveKitState.Disconnected -> CallinTheme.colors.highlight
                else -> CallinTheme.colors.accent
            },
            style = CallinTheme.typography.miniBold,
        )
    }
}
