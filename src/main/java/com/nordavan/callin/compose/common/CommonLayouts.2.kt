package com.nordavan.callin.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.theme.CallinTheme

// A top app bar with an optional logo or title, a navigation icon and actions,
// and an optional separator beneath it.
@Composable
fun Toolbar(
    title: String? = null,
    showRumbleLogo: Boolean = false,
    showBackIcon: Boolean = true,
    showBackIconAsClose: Boolean = true,
    showSeparator: Boolean = true,
    containerColor: Color = CallinTheme.colors.background,
    onNavigationIconClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The Column stacks the separator directly under the bar rather than inside it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                when {
                    // The logo wins over the title, so a title passed along with showRumbleLogo is
                    // ignored; with neither set, the title slot stays empty.
                    showRumbleLogo ->
                        IconWithResource(R.drawable.ic_rumble_studio_logo)
                    title != null ->
                        Text(
                            text = title,
                            color = CallinTheme.colors.onBackground,
                            style = CallinTheme.typography.titleBold,
                        )
                }
            },
            navigationIcon = {
                if (showBackIcon) {
                    Row(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The close icon is the default; the back arrow appears only when
                        // showBackIconAsClose is false, and neither appears when showBackIcon is
                        // false.
                        if (showBackIconAsClose) {
                            // onNavigationIconClick is handed on unchanged, so either button gets
                            // null when no handler is given.
                            CloseButton(
                                color = CallinTheme.colors.onBackground,
                                onClick = onNavigationIconClick
                            )
                        } else {
                            BackButton(onClick = onNavigationIconClick)
                        }
                    }
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
        )
        if (showSeparator) {
            Separator(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
