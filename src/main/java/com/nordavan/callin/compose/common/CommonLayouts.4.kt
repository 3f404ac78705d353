package com.nordavan.callin.compose.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.nordavan.callin.compose.theme.CallinTheme

// Lays out a screen with an optional top bar (custom or the standard Toolbar) and content.
@Composable
fun ScaffoldLayout(
    title: String? = null,
    showTopBar: Boolean = true,
    showRumbleLogo: Boolean = false,
    showBackIcon: Boolean = true,
    showBackIconAsClose: Boolean = false,
    showSeparator: Boolean = true,
    onNavigationIconClick: (() -> Unit)? = null,
    containerColor: Color = CallinTheme.colors.background,
    toolbarContainerColor: Color = CallinTheme.colors.background,
    customTopBar: @Composable (() -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    toolbarActions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // Content window insets are zeroed, so the padding passed to content covers only the top bar's
    // height, never system bars; content must handle those itself.
    Scaffold(
        topBar = {
            if (showTopBar) {
                // When showTopBar is false, neither the custom bar nor the Toolbar is drawn.
                if (customTopBar != null) {
                    // A custom top bar wins, so title, logo, back-icon, separator, toolbar color
                    // and actions are ignored.
                    customTopBar()
                } else {
                    // Toolbar always gets a handler; a null onNavigationIconClick makes clicks do
                    // nothing.
                    Toolbar(
                        title = title,
                        showRumbleLogo = showRumbleLogo,
                        showBackIcon = showBackIcon,
                        showBackIconAsClose = showBackIconAsClose,
                        showSeparator = showSeparator,
                        containerColor = toolbarContainerColor,
                        onNavigationIconClick = { onNavigationIconClick?.invoke() },
                        actions = toolbarActions,
                    )
                }
            }
        },
        snackbarHost = snackbarHost,
        content = content,
        containerColor = containerColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    )
}
