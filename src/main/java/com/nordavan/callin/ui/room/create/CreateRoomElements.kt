/*
 * Builds the Compose UI for choosing where a room's stream goes. Destinations first draws a
 * primary panel: PrimaryPlatformItem cards act as a radio group over Utility.PrimaryDestination,
 * followed by a Rumble channel dropdown and, for LOCALS_ONLY, a description and an optional
 * supporters-only toggle. It then draws a secondary list of toggle rows, whose source depends on
 * the user type. All selection state belongs to the caller: these composables read the values
 * passed in and report changes through callbacks, keeping only each dropdown's expanded flag
 * locally. DestinationsRow is a separate compact header that shows a capped number of platform
 * icons plus an overflow count.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.GenericPlatformItem
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.exposeddropdownmenu.ExposedDropdownMenu
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.common.textfield.TextFieldDefaultsInternal
import com.nordavan.callin.compose.common.toggle.ToggleRow
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Constants.MAX_PLATFORM_ICON_TO_SHOW
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.capitalize
import com.nordavan.callin.util.isFacebook
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.isRumble

/**
 * The ColumnScope receiver makes each emitted element stack in the caller's Column.
 * selectedPlatforms holds the ids of both connected platforms and custom RTMPs, so one set drives
 * every secondary toggle. When onUpdateStreamVisibilitySetting is left null, flipping the
 * supporters-only toggle reports nothing.
 */
@Composable
fun ColumnScope.Destinations(
    userType: Utility.UserType,
    isEditMode: Boolean,
    streamAction: Utility.StreamAction,
    streamVisibilitySetting: StreamVisibilitySetting,
    primaryDestination: Utility.PrimaryDestination,
    connectedPlatforms: List<PlatformAuthItem>,
    connectedCustomRtmps: List<CustomRtmpItem>,
    selectedPlatforms: Set<String>,
    rumbleChannelList: List<RumbleChannelItem>,
    rumbleChannel: RumbleChannelItem?,
    facebookPageList: List<FacebookPageItem>,
    facebookPage: FacebookPageItem?,
    hostPlatforms: List<HostPlatformsQuery.HostPlatform>,
    onSelectPrimaryDestination: (Utility.PrimaryDestination) -> Unit,
    onAddToSelectedPlatforms: (String) -> Unit,
    onRemoveFromSelectedPlatforms: (String) -> Unit,
    onSelectRumbleChannel: (RumbleChannelItem) -> Unit,
    onSelectFacebookPage: (FacebookPageItem) -> Unit,
    showAddNewDestinationSheet: () -> Unit,
    onUpdateStreamVisibilitySetting: ((StreamVisibilitySetting) -> Unit)? = null,
) {
    // The theme is read once and reused for every colour choice below, so all parts of the section
    // agree on light or dark.
    val inDarkTheme = isSystemInDarkTheme()
    // Container colour for both dropdowns.
    val bkgSurface = if (inDarkTheme) CallinTheme.colors.navy else CallinTheme.colors.sky

    // Primary
    Text(
        text = stringResource(id = R.string.primary),
        color = CallinTheme.colors.ocean,
        style = CallinTheme.typography.smallBold
    )
    // Rounded panel that groups the primary cards, the Rumble dropdown and the Locals options; the
    // inner padding is applied after the background so content sits inside the coloured area.
    Column(
        modifier = Modifier
            .padding(top = CallinTheme.dimensions.paddingSmall)
            .clip(CallinTheme.shapes.large)
            .background(
                if (inDarkTheme) {
                    CallinTheme.colors.indigo
                } else {
                    CallinTheme.colors.cloud
                }
            )
            .padding(CallinTheme.dimensions.paddingDefault)
    ) {
        // selectableGroup tells accessibility services that the radio-role cards inside form one
        // group.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
        ) {
            // Icon lists are built once per composition and reused by the three cards; the Locals
            // icon follows the theme.
            val rumbleIcons = listOf(R.drawable.ic_rumble)
            val localsIcons = listOf(
                if (inDarkTheme) {
                    R.drawable.ic_locals_dark
                } else {
                    R.drawable.ic_locals_light
                }
            )
            // True when any connected platform passes isLocals; it gates both options that involve
            // Locals, while RUMBLE stays enabled.
            val hasFacebookDestination = connectedPlatforms.any { it.isLocals() }
            // Cards appear in enum declaration order, one per value. Because the when below is
            // used as an expression over the enum, adding a new destination value requires a new
            // branch here.
            Utility.PrimaryDestination.values().forEach { destination ->
                val (name, isEnable, icons) = when (destination) {
                    Utility.PrimaryDestination.RUMBLE -> {
                        Triple(
                            stringResource(id = R.string.rumble),
                            true,
                            rumbleIcons
                        )
                    }
                    // Enabled only when the check above found a matching connected platform.
                    Utility.PrimaryDestination.LOCALS_ONLY -> {
                        Triple(
                            stringResource(id = R.string.locals),
                            hasFacebookDestination,
                            localsIcons
                        )
                    }
                    // Concatenating the lists gives this card two icons, Rumble first and then
                    // Locals.
                    Utility.PrimaryDestination.RUMBLE_AND_LOCALS -> {
                        Triple(
                            stringResource(id = R.string.both),
                            hasFacebookDestination,
                            rumbleIcons + localsIcons
                        )
                    }
                }.let { (name, isEnable, icons) ->
                    if (isEditMode) {
                        // In edit mode every card is disabled whatever the check above decided, so
                        // the primary destination cannot change after creation from this screen.
                        Triple(name, false, icons)
                    } else {
                        Triple(name, isEnable, icons)
                    }
                }
                // Exactly one card is selected, the one equal to the caller's primaryDestination.
                val isSelected = primaryDestination == destination
                // The click lambda is remembered with destination and callback as keys, so the
                // same instance is reused across recompositions until either key changes.
                PrimaryPlatformItem(
                    selected = isSelected,
                    onClick = remember(destination, onSelectPrimaryDestination) {
                        {
                            onSelectPrimaryDestination(destination)
                        }
                    },
                    enabled = isEnable,
                    label = name,
                    iconList = icons
                )
            }
        }

        // Rumble destination options
        var showRumbleChannelOptions by remember { mutableStateOf(false) }
        // The Rumble channel dropdown is shown for every primary choice and shows an empty value
        // until a channel is chosen. It is disabled in edit mode. Its expanded flag lives only
        // here and is cleared when an item is picked or the menu is dismissed.
        ExposedDropdownMenu(
            value = rumbleChannel?.name ?: "",
            expanded = showRumbleChannelOptions,
            onExpandedChange = { expanded ->
                showRumbleChannelOptions = expanded
            },
            onDismissRequest = {
                showRumbleChannelOptions = false
            },
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            enabled = !isEditMode,
            labelText = stringResource(id = R.string.select_a_rumble_channel),
            textFieldColors = TextFieldDefaultsInternal.textFieldColorsInternal(
                unfocusedContainerColor = bkgSurface,
            ),
        ) {
            // Each entry except the last gets a separator; with three channels, separators follow
            // indexes 0 and 1. The check mark comes from equality with the current rumbleChannel.
            rumbleChannelList.forEachIndexed { index, item ->
                PopupItem(
                    text = item.name.capitalize(),
                    onClick = {
                        onSelectRumbleChannel(item)
                        showRumbleChannelOptions = false
                    },
                    showSeparator = (index != rumbleChannelList.size - 1),
                    true,
                    checked = (item == rumbleChannel)
                )
            }
        }

        // Locals destination options
        AnimatedVisibility(primaryDestination == Utility.PrimaryDestination.LOCALS_ONLY) {
            // Animated in and out as the primary choice moves to or from LOCALS_ONLY.
            Column {
                Text(
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                    text = stringResource(id = R.string.locals_only_description),
                    color = CallinTheme.colors.ocean,
                    style = CallinTheme.typography.nano
                )
                // The supporters-only toggle exists only for premieres; for other stream actions,
                // just the description shows.
                if (streamAction == Utility.StreamAction.STREAM_PREMIERE) {
                    // Checked maps to LOCALS_ONLY and unchecked maps to ALL. The toggle shows
                    // whatever the caller passes back, so it only moves once the caller updates
                    // streamVisibilitySetting.
                    ToggleRow(
                        text = stringResource(id = R.string.supporters_only),
                        checked = (streamVisibilitySetting == StreamVisibilitySetting.LOCALS_ONLY),
                        onCheckedChanged = { isChecked ->
                            onUpdateStreamVisibilitySetting?.invoke(
                                if (isChecked) {
                                    StreamVisibilitySetting.LOCALS_ONLY
                                } else {
                                    StreamVisibilitySetting.ALL
                                }
                            )
                        },
                        modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                        backgroundColor = if (inDarkTheme) {
                            CallinTheme.colors.navy
                        } else {
                            CallinTheme.colors.ice
                        }
                    )
                }
            }
        }
    }
    // Heading for the secondary destinations, spaced 40dp below the primary panel.
    Text(
        modifier = Modifier.padding(top = 40.dp),
        text = stringResource(id = R.string.secondary),
        color = CallinTheme.colors.ocean,
        style = CallinTheme.typography.smallBold
    )

    // Secondary
    val isEnable = primaryDestination != Utility.PrimaryDestination.LOCALS_ONLY
    // Hosts pick from their own connections and custom RTMPs. Any other user type picks from
    // hostPlatforms, with no Facebook page picker, no custom RTMPs and no add button.
    if (userType == Utility.UserType.HOST) {
        // Rumble and Locals entries are left out here; the primary panel above already covers
        // them.
        connectedPlatforms
            .filterNot {
                it.isRumble() || it.isLocals()
            }
            .forEach { item ->
                if (item.isFacebook()) {
                    // Read once so the same value drives both the toggle and whether the page
                    // dropdown is composed.
                    val isToggleChecked = selectedPlatforms.contains(item.id)
                    ToggleRow(
                        text = item.name,
                        checked = isToggleChecked,
                        onCheckedChanged = {
                            if (it) {
                                onAddToSelectedPlatforms(item.id)
                            } else {
                                onRemoveFromSelectedPlatforms(item.id)
                            }
                        },
                        modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                        enabled = isEnable,
                        imageUrl = item.icon,
                        content = {
                            if (isToggleChecked) {
                                // Facebook destination options
                                var showFacebookPageOptions by remember { mutableStateOf(false) }
                                // The dropdown is composed only while the Facebook toggle is
                                // checked. Its expanded flag is remembered inside that branch, so
                                // unchecking the toggle drops the flag and the menu starts closed
                                // next time.
                                ExposedDropdownMenu(
                                    value = facebookPage?.name ?: "",
                                    expanded = showFacebookPageOptions,
                                    onExpandedChange = { expanded ->
                                        showFacebookPageOptions = expanded
                                    },
                                    onDismissRequest = {
                                        showFacebookPageOptions = false
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    labelText = stringResource(id = R.string.select_a_facebook_page),
                                    textFieldColors = TextFieldDefaultsInternal.textFieldColorsInternal(
                                        unfocusedContainerColor = bkgSurface,
                                    ),
                                ) {
                                    // Same separator and check rules as the Rumble list, with
                                    // checked compared against facebookPage and page names shown
                                    // as given.
                                    facebookPageList.forEachIndexed { index, page ->
                                        PopupItem(
                                            text = page.name,
                                            onClick = {
                                                onSelectFacebookPage(page)
                                                showFacebookPageOptions = false
                                            },
                                            showSeparator = (index != facebookPageList.size - 1),
                                            true,
                                            checked = (page == facebookPage)
                                        )
                                    }
                                }
                            }
                        }
                    )
                } else {
                    // Non-Facebook platforms get a plain toggle that adds or removes their id from
                    // the caller's set.
                    ToggleRow(
                        text = item.name,
                        checked = selectedPlatforms.contains(item.id),
                        onCheckedChanged = {
                            if (it) {
                                onAddToSelectedPlatforms(item.id)
                            } else {
                                onRemoveFromSelectedPlatforms(item.id)
                            }
                        },
                        modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                        enabled = isEnable,
                        imageUrl = item.icon
                    )
                }
            }
        // Custom RTMP rows share the selectedPlatforms set with the platform rows. If a custom
        // RTMP id matched a platform id, both rows would read as checked together.
        connectedCustomRtmps
            .forEach { item ->
                ToggleRow(
                    text = item.name,
                    checked = selectedPlatforms.contains(item.id),
                    onCheckedChanged = {
                        if (it) {
                            onAddToSelectedPlatforms(item.id)
                        } else {
                            onRemoveFromSelectedPlatforms(item.id)
                        }
                    },
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                    enabled = isEnable,
                    imageUrl = item.icon
                )
            }
        // Offered only to hosts, and hidden while the primary choice is LOCALS_ONLY, the same
        // condition that disables every secondary toggle.
        AnimatedVisibility(isEnable) {
            GenericPlatformItem(
                modifier = Modifier.padding(top = 40.dp),
                text = stringResource(id = R.string.add_new_destination),
                icon = R.drawable.ic_add,
                onClick = showAddNewDestinationSheet,
            )
        }
    } else {
        // Rumble and Locals are filtered out the same way as in the host branch; each row toggles
        // the host platform's id in the shared set.
        hostPlatforms
            .filterNot {
                it.isRumble() || it.isLocals()
            }
            .forEach { item ->
                ToggleRow(
                    text = item.name,
                    checked = selectedPlatforms.contains(item.id),
                    onCheckedChanged = {
                        if (it) {
                            onAddToSelectedPlatforms(item.id)
                        } else {
                            onRemoveFromSelectedPlatforms(item.id)
                        }
                    },
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                    enabled = isEnable,
                    imageUrl = item.icon
                )
            }
    }
}

/**
 * Header row that shows "destinations" followed by small icons loaded from the given URLs.
 */
@Composable
fun DestinationsRow(
    platformIcons: List<String>
) {
    // Size of the full list, kept before take() so the overflow count reflects every platform and
    // not just the ones shown.
    val initialPlatformCount = platformIcons.size
    Row(
        modifier = Modifier
            .padding(
                top = 40.dp,
                bottom = CallinTheme.dimensions.paddingSmall
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        // Weight 1 lets the label take the leftover width, which pushes the icons and the counter
        // to the trailing edge.
        Text(
            modifier = Modifier.weight(1.0f),
            text = stringResource(id = R.string.destinations),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.smallBold
        )
        // Shows at most MAX_PLATFORM_ICON_TO_SHOW icons in list order; an empty list shows only
        // the label.
        platformIcons.take(MAX_PLATFORM_ICON_TO_SHOW).forEach { icon ->
            GlideDefaultImage(
                imageUrl = icon,
                modifier = Modifier.size(12.dp)
            )
        }
        // Example: with a limit of 3 and 5 icons, three icons are drawn followed by "+2". At or
        // under the limit, no counter appears.
        if (initialPlatformCount > MAX_PLATFORM_ICON_TO_SHOW) {
            Text(
                text = "+${initialPlatformCount - MAX_PLATFORM_ICON_TO_SHOW}",
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.nanoBold
            )
        }
    }
}

/**
 * One radio-style card. Weight 1 in the parent Row gives every card an equal share of the width.
 */
@Composable
private fun RowScope.PrimaryPlatformItem(
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    label: String,
    iconList: List<Int>,
) {
    // Clip comes before border and selectable, so both the outline and the click ripple follow the
    // rounded shape. Alpha 0.5 marks a disabled card, and the final padding keeps content inside
    // the border.
    Column(
        modifier = Modifier
            .weight(weight = 1.0f)
            .clip(CallinTheme.shapes.medium)
            .alpha(if (enabled) 1.0f else 0.5f)
            .border(
                width = 1.dp,
                color = if (selected) {
                    // A selected card gets the primary-colour outline; unselected cards use a
                    // softer colour that depends on the theme.
                    CallinTheme.colors.primary
                } else {
                    if (isSystemInDarkTheme()) {
                        CallinTheme.colors.ocean
                    } else {
                        CallinTheme.colors.ice
                    }
                },
                shape = CallinTheme.shapes.medium
            )
            .selectable(
                selected = selected,
                enabled = enabled,
                onClick = onClick,
                role = Role.RadioButton
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons sit side by side above the label; the combined option shows two.
            iconList.forEach {
                IconWithResource(
                    icon = it,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        // The label is drawn in the same colour whether or not the card is selected; only the
        // border and the alpha show state.
        Text(
            text = label,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.miniBold
        )
    }
}
