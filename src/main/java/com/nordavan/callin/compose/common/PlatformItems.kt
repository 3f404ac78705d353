/*
 * Builds the Compose rows that list streaming platforms and custom RTMP destinations, together
 * with their connection status and action menus. SettingsPlatformItem and SettingsCustomRtmpItem
 * both pass into SettingsBasePlatformItem. That function uses the connected flag and whichever of
 * its two nullable items is set to decide between a connect button and a status label, and to pick
 * which options popup opens. GenericRumbleItem builds on GenericPlatformItem by passing a channel
 * picker as its trailing slot, and that picker opens SelectChannelPopUp. Popup visibility lives in
 * remembered local state inside each row, and taps are reported to the caller only through
 * lambdas.
 */
package com.nordavan.callin.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.util.isRumble

/**
 * Draws a full-width rounded row with an optional 24dp leading picture, a title clipped to two
 * lines and, when connected, a checkmark with connectedLabel at the end. A remote imageUrl wins
 * over iconResource when both are given, and with neither the title starts the row. The row
 * responds to touch only when onClick is non-null, so passing null makes it a static display.
 */
@Composable
fun PlatformItem(
    title: String,
    connected: Boolean,
    modifier: Modifier = Modifier,
    connectedLabel: String = stringResource(id = R.string.connected),
    imageUrl: String? = null,
    @DrawableRes iconResource: Int? = null,
    iconTint: Color = CallinTheme.colors.onBackground,
    onClick: (() -> Unit)? = null,
) {
    val isDarkMode = isSystemInDarkTheme()

    // Modifier order matters here. clip comes before background so the fill takes the rounded
    // shape, and clickable comes before padding so the whole row, padding included, is the touch
    // target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = CallinTheme.shapes.medium)
            .background(
                color = if (isDarkMode) {
                    CallinTheme.colors.indigo
                } else {
                    CallinTheme.colors.cloud
                }
            )
            .clickable(
                enabled = onClick != null,
                onClick = {
                    onClick?.invoke()
                },
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (imageUrl != null) {
            GlideDefaultImage(imageUrl = imageUrl, modifier = Modifier.size(24.dp))
        } else if (iconResource != null) {
            IconWithResource(icon = iconResource, modifier = Modifier.size(24.dp), tint = iconTint)
        }

        // weight(1f) gives the title all the space left between the icon and the status block, so
        // a long title wraps to two lines and then ellipsizes instead of pushing the status label
        // off the row.
        Text(
            modifier = Modifier
                .padding(horizontal = CallinTheme.dimensions.paddingDefault)
                .weight(1f),
            text = title,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        if (connected) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            ) {
                IconWithResource(
                    icon = R.drawable.ic_checked,
                    modifier = Modifier.size(12.dp),
                )

                Text(
                    text = connectedLabel,
                    color = CallinTheme.colors.primary,
                    style = CallinTheme.typography.nanoBold,
                )
            }
        }
    }
}

/**
 * Adapts an authenticated platform to the shared settings row. The connection state comes from the
 * item, and only the connect and disconnect callbacks are wired, so the custom RTMP edit and
 * remove hooks stay null.
 */
@Composable
fun SettingsPlatformItem(
    platformAuthItem: PlatformAuthItem,
    onConnect: (platform: PlatformAuthItem) -> Unit,
    onDisconnect: (platform: PlatformAuthItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsBasePlatformItem(
        platformAuthItem = platformAuthItem,
        customRtmpItem = null,
        title = platformAuthItem.name,
        connected = platformAuthItem.connected,
        connectedLabel = stringResource(id = R.string.connected),
        modifier = modifier,
        imageUrl = platformAuthItem.icon,
        onConnectPlatform = onConnect,
        onDisconnectPlatform = onDisconnect,
    )
}

/**
 * Adapts a saved custom RTMP destination to the shared settings row. connected is fixed to true,
 * so this row never shows a connect button, warning icon or outline, and it always offers the
 * options menu, labelled as saved rather than connected.
 */
@Composable
fun SettingsCustomRtmpItem(
    customRtmpItem: CustomRtmpItem,
    onEdit: (item: CustomRtmpItem) -> Unit,
    onRemove: (item: CustomRtmpItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsBasePlatformItem(
        platformAuthItem = null,
        customRtmpItem = customRtmpItem,
        title = customRtmpItem.name,
        connected = true,
        connectedLabel = stringResource(id = R.string.saved),
        modifier = modifier,
        imageUrl = customRtmpItem.icon,
        onEditCustomRtmp = onEdit,
        onRemoveCustomRtmp = onRemove,
    )
}

/**
 * Both wrappers above pass exactly one of platformAuthItem and customRtmpItem, and that choice
 * picks the popup: a custom RTMP item gets edit and remove, while a platform gets remove only. The
 * row is split into two equal-weight halves, with identity on the left and status and actions on
 * the right, so the status column lines up across rows whatever their title lengths.
 */
@Composable
fun SettingsBasePlatformItem(
    platformAuthItem: PlatformAuthItem?,
    customRtmpItem: CustomRtmpItem?,
    title: String,
    connected: Boolean,
    connectedLabel: String,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    onConnectPlatform: ((platform: PlatformAuthItem) -> Unit)? = null,
    onDisconnectPlatform: ((platform: PlatformAuthItem) -> Unit)? = null,
    onEditCustomRtmp: ((item: CustomRtmpItem) -> Unit)? = null,
    onRemoveCustomRtmp: ((CustomRtmpItem) -> Unit)? = null,
) {
    val isDarkMode = isSystemInDarkTheme()

    // Tracks whether the options dropdown is open, remembered per row. Every popup callback resets
    // it to false before the caller's action runs, so the menu closes even when that action leaves
    // the row on screen.
    var isOptionsShown by remember {
        mutableStateOf(false)
    }

    // A connected Rumble row shows its status but no options menu. Custom RTMP rows have no
    // platform item, so this is false for them.
    val isRumblePlatform = platformAuthItem?.isRumble() ?: false

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = CallinTheme.shapes.medium)
            .background(
                color = if (isDarkMode) {
                    CallinTheme.colors.indigo
                } else {
                    CallinTheme.colors.light
                }
            )
            .then(
                if (!connected) {
                    // An unconnected row gets a 0.5dp outline in the highlight color. The outline
                    // is drawn with the same shape as the clip so it follows the rounded corners.
                    Modifier.border(
                        border = BorderStroke(0.5.dp, CallinTheme.colors.highlight),
                        shape = CallinTheme.shapes.medium
                    )
                } else {
                    // The bare Modifier adds nothing to the chain through then(), which leaves
                    // connected rows without an outline.
                    Modifier
                }
            )
            .padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = CallinTheme.dimensions.paddingMedium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // heightIn gives the left half a 32dp minimum height, whatever the image and title
        // measure.
        Row(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike PlatformItem, this always composes the image, even when imageUrl is null.
            GlideDefaultImage(imageUrl = imageUrl, modifier = Modifier.size(16.dp))

            Text(
                text = title,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.smallBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The error icon repeats the outline's warning inside the row, using the same
            // highlight color.
            if (!connected) {
                IconWithResource(
                    icon = R.drawable.ic_error_fill,
                    tint = CallinTheme.colors.highlight,
                    modifier = Modifier.size(12.dp),
                )
            }
        }

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (connected) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconWithResource(
                        icon = R.drawable.ic_checked,
                        modifier = Modifier.size(12.dp),
                    )

                    Text(
                        text = connectedLabel,
                        color = CallinTheme.colors.primary,
                        style = CallinTheme.typography.nanoBold,
                    )
                }
            } else {
                // The connect button forwards to onConnectPlatform only when a platform item
                // exists. Custom RTMP rows never reach this branch, because their connected flag
                // is always true.
                Button(
                    text = stringResource(id = R.string.connect),
                    onClick = {
                        if (platformAuthItem != null) {
                            onConnectPlatform?.invoke(platformAuthItem)
                        }
                    },
                    buttonSize = ButtonSize.MINI,
                )
            }

            // The more button and its popup share a Box so the dropdown is positioned relative to
            // the button.
            if (connected && !isRumblePlatform) {
                Box() {
                    IconButton(
                        icon = R.drawable.ic_more,
                        contentDescription = stringResource(R.string.more_actions),
                        onClick = {
                            isOptionsShown = true
                        },
                        buttonType = ButtonType.GHOST,
                        buttonSize = ButtonSize.SMALL,
                    )

                    // customRtmpItem is checked first, so if both items were passed, the edit and
                    // remove menu would be shown.
                    if (customRtmpItem != null) {
                        CustomRtmpOptionsPopUp(
                            expanded = isOptionsShown,
                            customRtmpItem = customRtmpItem,
                            onDismissRequest = {
                                isOptionsShown = false
                            },
                            onEdit = {
                                isOptionsShown = false
                                onEditCustomRtmp?.invoke(customRtmpItem)
                            },
                            onRemove = {
                                isOptionsShown = false
                                onRemoveCustomRtmp?.invoke(customRtmpItem)
                            }
                        )
                    } else if (platformAuthItem != null) {
                        // A platform row offers only removal, and its callback is reported to the
                        // caller as a disconnect.
                        PlatformOptionsPopUp(
                            expanded = isOptionsShown,
                            platformAuthItem = platformAuthItem,
                            onDismissRequest = {
                                isOptionsShown = false
                            }, onDisconnect = {
                                isOptionsShown = false
                                onDisconnectPlatform?.invoke(platformAuthItem)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a dropdown with a single remove entry that hands the bound platform to onDisconnect.
 * Closing after a tap is left to the caller through expanded, which SettingsBasePlatformItem
 * resets inside its own onDisconnect lambda.
 */
@Composable
fun PlatformOptionsPopUp(
    expanded: Boolean,
    platformAuthItem: PlatformAuthItem,
    onDismissRequest: () -> Unit,
    onDisconnect: (platform: PlatformAuthItem) -> Unit,
) {
    DropdownMenuPopUp(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
    ) {
        // showSeparator is false because this is the only entry and therefore also the last.
        PopupItem(
            text = stringResource(id = R.string.remove),
            onClick = {
                onDisconnect.invoke(platformAuthItem)
            },
            showSeparator = false,
            icon = R.drawable.ic_delete_secondary
        )
    }
}

/**
 * Shows a dropdown with edit and then remove entries for one custom RTMP destination. Each entry
 * passes the same bound item back through its callback, and closing is left to the caller through
 * expanded.
 */
@Composable
fun CustomRtmpOptionsPopUp(
    expanded: Boolean,
    customRtmpItem: CustomRtmpItem,
    onDismissRequest: () -> Unit,
    onEdit: (platform: CustomRtmpItem) -> Unit,
    onRemove: (platform: CustomRtmpItem) -> Unit,
    ) {
    DropdownMenuPopUp(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
    ) {
        PopupItem(
            text = stringResource(id = R.string.edit),
            onClick = {
                onEdit.invoke(customRtmpItem)
            },
            icon = R.drawable.ic_edit_secondary
        )

        // Remove is the last entry, so it turns the separator off, while edit leaves showSeparator
        // at PopupItem's default.
        PopupItem(
            text = stringResource(id = R.string.remove),
            onClick = {
                onRemove.invoke(customRtmpItem)
            },
            showSeparator = false,
            icon = R.drawable.ic_delete_secondary
        )
    }
}

/**
 * Builds a compact row with a 16dp leading glyph or remote image, a single-line title that takes
 * the remaining width, and an optional trailing slot supplied by the caller. When both icon and
 * imageUrl are set, the icon branch is taken and the image is not shown. As with PlatformItem, the
 * row reacts to taps only when onClick is non-null.
 */
@Composable
fun GenericPlatformItem(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    imageUrl: String? = null,
    endLayoutComposable: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {

    // clip comes before background and clickable, so both the fill and the press ripple stay
    // inside the rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = CallinTheme.shapes.medium)
            .background(if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.cloud)
            .clickable(
                enabled = onClick != null,
                onClick = {
                    onClick?.invoke()
                },
            )
            .padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = CallinTheme.dimensions.paddingMedium
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        if (icon != null) {
            // Any icon value shows the add glyph
            IconWithResource(
                icon = R.drawable.ic_add,
                modifier = Modifier.size(16.dp),
                tint = CallinTheme.colors.onBackground
            )
        } else if (imageUrl != null) {
            GlideDefaultImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .size(16.dp),
            )
        }

        // With weight(1f) on the title, the unweighted endLayoutComposable is measured at its own
        // size first. The title then gets the leftover width, so the trailing content stays at the
        // right edge.
        Text(
            text = text,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.smallBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )

        // When the slot is null, nothing is drawn after the title.
        endLayoutComposable?.invoke()
    }
}

/**
 * Shows a Rumble platform row whose trailing slot becomes a channel picker only when the account
 * has more than one channel. With zero or one channel the slot is null, and only the name and icon
 * appear. The caller owns the selection: this composable reads selectedRumbleChannel and reports
 * taps through onSelectionChange. For example, with three channels and no selection, the label
 * shows the select-a-channel prompt until the caller passes a chosen item back.
 */
@Composable
fun GenericRumbleItem(
    platform: PlatformAuthItem,
    rumbleChannelList: List<RumbleChannelItem>,
    selectedRumbleChannel: RumbleChannelItem?,
    onSelectionChange: (item: RumbleChannelItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    GenericPlatformItem(
        text = platform.name,
        modifier = modifier,
        imageUrl = platform.icon,
        endLayoutComposable = if (rumbleChannelList.size > 1) {
            {
                Box {
                    // Picker state is remembered inside the slot lambda, so it lives only while
                    // the list has more than one channel. If the list drops to one, the slot is
                    // removed and this state is discarded.
                    var isPickerOpen by remember {
                        mutableStateOf(false)
                    }

                    Row(
                        modifier = Modifier.clickable(
                            onClick = {
                                isPickerOpen = true
                            }
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
                    ) {
                        // When nothing is selected, the label falls back to the select-a-channel
                        // prompt.
                        Text(
                            text = selectedRumbleChannel?.name
                                ?: stringResource(id = R.string.select_a_channel),
                            color = CallinTheme.colors.onSurface,
                            style = CallinTheme.typography.nano,
                        )

                        IconWithResource(
                            icon = R.drawable.ic_down,
                            modifier = Modifier.size(12.dp),
                            tint = CallinTheme.colors.onSurface,
                        )
                    }

                    // Choosing a channel closes the picker first and then reports the channel. The
                    // menu therefore closes even if the caller keeps the same selection.
                    SelectChannelPopUp(
                        expanded = isPickerOpen,
                        rumbleChannelList = rumbleChannelList,
                        onDismissRequest = { isPickerOpen = false },
                        selectedRumbleChannel = selectedRumbleChannel,
                        onSelectionChange = {
                            isPickerOpen = false
                            onSelectionChange.invoke(it)
                        },
                    )
                }
            }
        } else {
            null
        }
    )
}

/**
 * Lists every channel in a dropdown and puts a checkmark on the one equal to
 * selectedRumbleChannel. Matching uses ==, so the result depends on how RumbleChannelItem defines
 * equality. A null selection checks nothing.
 */
@Composable
fun SelectChannelPopUp(
    expanded: Boolean,
    rumbleChannelList: List<RumbleChannelItem>,
    onDismissRequest: () -> Unit,
    selectedRumbleChannel: RumbleChannelItem?,
    onSelectionChange: (item: RumbleChannelItem) -> Unit,
) {
    DropdownMenuPopUp(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
    ) {
        // Separators go between entries only. For three channels, indices 0 and 1 get one, and
        // index 2, which equals size - 1, does not. An empty list produces an empty menu.
        rumbleChannelList.forEachIndexed { index, channel ->
            PopupItem(
                text = channel.name,
                checked = channel == selectedRumbleChannel,
                showSeparator = index != rumbleChannelList.size - 1,
                withCheckmark = true,
                onClick = {
                    onSelectionChange(channel)
                }
            )
        }
    }
}
