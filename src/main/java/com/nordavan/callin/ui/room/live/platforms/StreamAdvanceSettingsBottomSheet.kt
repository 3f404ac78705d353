/*
 * Shows a bottom sheet where a host or moderator chooses who can watch a live stream across its
 * connected platforms, then sends that choice to LiveRoomViewModel. The fragment builds a Compose
 * view and passes the activity-scoped view model and its own dismiss into
 * StreamAdvanceSettingsLayout, which derives the room and its platform list from the model's live
 * room response. Locals-only rooms, and rooms streaming only to Rumble and Locals, get a single
 * confirm screen that applies LOCALS_ONLY. Other rooms get a description of the saved setting,
 * previews and a radio-style option list; the picked option stays in local Compose state until the
 * update button in StreamAdvanceSettingsActions sends it. The preview and option composables
 * further down draw only from their arguments and the theme, and the sheet closes itself when the
 * user type stops passing the host-or-moderator check.
 */
package com.nordavan.callin.ui.room.live.platforms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.checkbox.Checkbox
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.isRumble
import com.skydoves.landscapist.ImageOptions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt needs this annotation on the fragment so the activityViewModels delegate below can get a
 * Hilt-provided LiveRoomViewModel.
 */
@AndroidEntryPoint
class StreamAdvanceSettingsBottomSheet : Hilt_StreamAdvanceSettingsBottomSheet() {

    /**
     * Scoped to the hosting activity, so the sheet reads and updates the same LiveRoomViewModel
     * instance as the other fragments of that activity; the sheet keeps no copy of the room data.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the superclass is discarded and the Compose view below is returned
        // instead, so this call is kept only for its side effects.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // dismiss is the single close path handed to the layout; it is used by the sheet's own
            // dismiss request, by cancel and confirm, and by the user-type check.
            StreamAdvanceSettingsLayout(liveRoomViewModel) {
                dismiss()
            }
        }
    }

    @Composable
    private fun StreamAdvanceSettingsLayout(model: LiveRoomViewModel, onDismiss: () -> Unit) {
        // Both values are read from the same response on each composition. When toData yields
        // null, localsOnly falls back to false and the platform list is empty, so the full
        // settings branch is shown with no platform names.
        val liveRoomResponse = model.liveRoomResponse.value
        val room = model.liveRoomResponse.value.toData()
        val localsOnly = room?.localsOnly ?: false
        val platformStreams = room?.platforms?.map { it.fragments.platformStreamItem } ?: emptyList()
        // Rooms streaming only to Rumble and Locals are shown like locals-only rooms.
        val isRumbleAndLocalsOnly = localsOnly || (
            platformStreams.size == 2 &&
                platformStreams.any { it.isRumble() } &&
                platformStreams.any { it.isLocals() }
            )

        // Close the sheet once the user is no longer a host or moderator.
        val currentUserType = model.userType.collectAsStateLifecycleAware(
            Utility.UserType.MODERATOR,
        ).value
        // Keyed on the user type, so the check runs again on every change. MODERATOR is the value
        // the effect sees before the flow first emits. If the check fails, onDismiss runs from the
        // effect rather than during composition.
        LaunchedEffect(currentUserType) {
            if (!currentUserType.isHostOrModerator()) onDismiss()
        }

        // Uses the same flag as the body branch, so the locals-only title always appears together
        // with the locals-only confirm screen.
        BottomSheetLayout(
            onDismissRequest = onDismiss,
            title = stringResource(
                if (isRumbleAndLocalsOnly) {
                    R.string.stream_advance_settings_locals_only_title
                } else {
                    R.string.stream_advance_settings_title
                },
            ),
            containerColor = CallinTheme.colors.surface,
        ) {
            // Read once here so the card backgrounds in both branches use the same theme value.
            val systemInDarkTheme = isSystemInDarkTheme()
            // nestedScroll comes before verticalScroll so that scroll deltas from this column
            // reach the hosting View hierarchy through the interop connection, and dragging the
            // sheet and scrolling its content work together.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingDefault,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Example: platforms [Rumble, Locals] make the flag true and skip this branch,
                // while [Rumble, Locals, a third platform] or [Rumble] alone land here.
                if (!isRumbleAndLocalsOnly) {
                    val visibilityFromPreviousState = liveRoomResponse.toData()?.streamVisibilitySetting
                    // Keyed on liveRoomResponse, so a new response resets the selection to the
                    // saved value and drops any unsaved pick. Between responses, the tapped option
                    // survives recomposition.
                    val streamVisibilitySetting = remember(liveRoomResponse) {
                        mutableStateOf(visibilityFromPreviousState)
                    }
                    // Controls both the Locals wording in the texts and whether the LOCALS_ONLY
                    // option is offered at all.
                    val includeLocals = platformStreams.any { it.isLocals() }

                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(R.string.stream_advance_settings_desc))
                            // The description follows the saved setting, not the option currently
                            // tapped, so it changes only after an update comes back in a new
                            // response.
                            when (visibilityFromPreviousState) {
                                StreamVisibilitySetting.RUMBLE_AND_LOCALS -> {
                                    withStyle(
                                        SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                    ) {
                                        // The leading spaces in these appended fragments separate
                                        // the bold names from the description resource text that
                                        // comes before them.
                                        append(" Rumble")
                                    }
                                    if (includeLocals) {
                                        append(" and ")
                                        withStyle(
                                            SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                        ) {
                                            append("Locals")
                                        }
                                    }
                                }

                                StreamVisibilitySetting.LOCALS_ONLY -> {
                                    withStyle(
                                        SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                    ) {
                                        append(" Locals supporters ")
                                    }
                                    // Only the platform words are bold; the trailing "only. "
                                    // stays in the regular font and is followed by the supporters
                                    // explanation.
                                    append("only. ")
                                    append(stringResource(R.string.stream_to_locals_supporters_description))
                                }

                                else -> {
                                    // Joins the names as a list. Three streams A, B, C give " A",
                                    // then "," plus " B", then " and" plus " C", so " A, B and C";
                                    // two give " A and B"; one gives " A"; an empty list appends
                                    // nothing after the description.
                                    platformStreams.forEachIndexed { index, stream ->
                                        if (index > 0 && index < platformStreams.size - 1) {
                                            append(",")
                                        } else if (index > 0 && index == platformStreams.size - 1) {
                                            append(" and")
                                        }
                                        withStyle(
                                            SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                        ) {
                                            append(" ${stream.name}")
                                        }
                                    }
                                }
                            }
                        },
                        color = CallinTheme.colors.ocean,
                        style = CallinTheme.typography.small,
                    )
                    // This card holds the previews and the option list, and it switches its
                    // background colour with the dark theme.
                    Column(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .fillMaxWidth()
                            .clip(CallinTheme.shapes.large)
                            .background(if (systemInDarkTheme) CallinTheme.colors.midnight else CallinTheme.colors.cloud)
                            .padding(
                                vertical = CallinTheme.dimensions.paddingLarge,
                                horizontal = CallinTheme.dimensions.paddingDefault,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(
                                space = CallinTheme.dimensions.paddingDefault,
                            ),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Unlike the description above, this caption follows the live
                            // selection, so it changes as soon as an option is tapped.
                            StreamPreviewItem(
                                text = buildAnnotatedString {
                                    append(stringResource(R.string.normal_stream_desc))
                                    when (streamVisibilitySetting.value) {
                                        StreamVisibilitySetting.RUMBLE_AND_LOCALS -> {
                                            append(" on ")
                                            withStyle(
                                                SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                            ) {
                                                append("Rumble")
                                            }
                                            if (includeLocals) {
                                                append(" and ")
                                                withStyle(
                                                    SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                                ) {
                                                    append("Locals")
                                                }
                                            }
                                        }

                                        StreamVisibilitySetting.LOCALS_ONLY -> {
                                            append(" to ")
                                            withStyle(
                                                SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                            ) {
                                                append("Locals supporters")
                                            }
                                            append(" only")
                                        }

                                        else -> {
                                            append(" on ")
                                            withStyle(
                                                SpanStyle(fontFamily = FontFamily(Font(R.font.causten_bold))),
                                            ) {
                                                append("all platforms")
                                            }
                                        }
                                    }
                                },
                                icon = ComposableSingletonsStreamAdvanceSettingsBottomSheetKt.normalPreviewIcon,
                                modifier = Modifier.weight(1f),
                            )

                            // A second, obscured preview appears only for the two restricted
                            // settings. For ALL or any other value, the normal preview is the only
                            // weighted child and takes the full row width.
                            when (streamVisibilitySetting.value) {
                                StreamVisibilitySetting.RUMBLE_AND_LOCALS -> {
                                    StreamPreviewItem(
                                        text = buildAnnotatedString {
                                            append(stringResource(R.string.stream_obscured_rumble_desc))
                                        },
                                        icon = ComposableSingletonsStreamAdvanceSettingsBottomSheetKt.rumbleOverlayIcon,
                                        modifier = Modifier.weight(1f),
                                    )
                                }

                                StreamVisibilitySetting.LOCALS_ONLY -> {
                                    StreamPreviewItem(
                                        text = buildAnnotatedString {
                                            append(stringResource(R.string.stream_obscured_locals_desc))
                                        },
                                        icon = ComposableSingletonsStreamAdvanceSettingsBottomSheetKt.localOverlayIcon,
                                        modifier = Modifier.weight(1f),
                                    )
                                }

                                else -> Unit
                            }
                        }
                        Column(
                            modifier = Modifier
                                .padding(top = 40.dp)
                                .fillMaxWidth()
                                .selectableGroup(),
                            verticalArrangement = Arrangement
                                .spacedBy(CallinTheme.dimensions.paddingSmall),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each enum value is checked in declaration order. A null label hides
                            // that value, so only values with a label become rows.
                            StreamVisibilitySetting.values().forEach { option ->
                                val desc = when (option) {
                                    StreamVisibilitySetting.RUMBLE_AND_LOCALS -> {
                                        // When no Locals stream exists, the same setting is
                                        // offered but labelled as Rumble only.
                                        if (includeLocals) {
                                            stringResource(id = R.string.rumble_and_locals)
                                        } else {
                                            stringResource(id = R.string.rumble_only)
                                        }
                                    }

                                    StreamVisibilitySetting.LOCALS_ONLY -> {
                                        // Without a Locals stream, supporters-only is hidden,
                                        // since the room has no Locals audience to restrict to.
                                        if (includeLocals) {
                                            stringResource(id = R.string.local_supporters_only)
                                        } else {
                                            null
                                        }
                                    }

                                    StreamVisibilitySetting.ALL -> {
                                        stringResource(id = R.string.all_platforms)
                                    }

                                    else -> null
                                }

                                desc?.let {
                                    // Exactly one row is marked when the current selection matches
                                    // a listed value; if the saved value is null or unlisted, no
                                    // row is marked.
                                    val selectedOption = option == streamVisibilitySetting.value
                                    StreamOptionItem(
                                        text = it,
                                        setting = option,
                                        selected = selectedOption,
                                    ) {
                                        // Only the local state changes here; nothing reaches the
                                        // view model until the update button is pressed.
                                        streamVisibilitySetting.value = it
                                    }
                                }
                            }
                        }
                    }

                    // When the saved setting is LOCALS_ONLY, no action buttons are drawn, and the
                    // sheet can only be closed through its own dismiss request. Otherwise update
                    // is enabled only when the pick differs from the saved value, for example
                    // saved ALL and picked RUMBLE_AND_LOCALS.
                    if (visibilityFromPreviousState != StreamVisibilitySetting.LOCALS_ONLY) {
                        StreamAdvanceSettingsActions(
                            model = model,
                            setting = streamVisibilitySetting.value,
                            positiveActionLabel = stringResource(R.string.update_stream),
                            enablePositiveAction = visibilityFromPreviousState != streamVisibilitySetting.value,
                            onDismiss = onDismiss,
                        )
                    }
                } else {
                    // The locals-only branch shows a fixed explanation and offers no choice. The
                    // icon variant follows the theme.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(CallinTheme.shapes.medium)
                            .background(if (systemInDarkTheme) CallinTheme.colors.midnight else CallinTheme.colors.cloud)
                            .padding(
                                vertical = 40.dp,
                                horizontal = CallinTheme.dimensions.paddingLarge,
                            ),
                        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingLarge),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val iconResId = if (systemInDarkTheme) {
                            R.drawable.ic_locals_dark
                        } else {
                            R.drawable.ic_locals_light
                        }

                        IconWithResource(
                            icon = iconResId,
                            modifier = Modifier
                                .size(40.dp),
                        )
                        Text(
                            text = stringResource(R.string.stream_advance_settings_locals_only_desc),
                            color = CallinTheme.colors.ocean,
                            style = CallinTheme.typography.small,
                        )
                    }

                    // Confirm is always enabled and always sends LOCALS_ONLY, whatever the room's
                    // saved setting is.
                    StreamAdvanceSettingsActions(
                        model = model,
                        setting = StreamVisibilitySetting.LOCALS_ONLY,
                        positiveActionLabel = stringResource(R.string.confirm_and_continue),
                        enablePositiveAction = true,
                        onDismiss = onDismiss,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The request key is stored in the fragment arguments under "request_key", so it survives
         * the fragment being recreated.
         */
        fun newInstance(requestKey: String): StreamAdvanceSettingsBottomSheet {
            return StreamAdvanceSettingsBottomSheet().apply {
                arguments = bundleOf("request_key" to requestKey)
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "StreamAdvanceSettingsBottomSheet",
        ): StreamAdvanceSettingsBottomSheet {
            // Creates the sheet, shows it under the given tag, and returns the instance so the
            // caller can keep a reference.
            return newInstance(requestKey).apply { show(fragmentManager, tag) }
        }
    }
}

/**
 * Draws the primary action and a cancel button. The primary action sends the given setting for the
 * model's current live room and then closes the sheet; cancel only closes it.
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
                    if (setting != null) {
                        // A null setting skips the update, but the sheet is still dismissed as
                        // long as a room id exists.
                        model.updateStreamVisibilitySetting(it, setting)
                    }
                    onDismiss()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.MEDIUM,
            enabled = enablePositiveAction,
        )
        // Cancel has no enabled flag, so it can always close the sheet without sending anything.
        Button(
            text = stringResource(R.string.cancel),
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.MEDIUM,
            buttonType = ButtonType.TERTIARY,
        )
    }
}

/**
 * Stacks a preview icon above a centred caption. The caller's modifier comes first so weights
 * given by the enclosing Row apply to the whole item.
 */
@Composable
internal fun StreamPreviewItem(
    text: AnnotatedString,
    icon: (@Composable () -> Unit),
    modifier: Modifier,
) {
    // Merging descendants makes accessibility services read the icon and caption as one element.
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

/**
 * Draws the unobscured preview: a theme-tinted 16:9 tile of fixed height with a people icon.
 */
@Composable
internal fun NormalPreviewItem() {
    val isDarkMode = isSystemInDarkTheme()

    Box(
        modifier = Modifier
            .height(74.dp)
            .aspectRatio(RATIO_16_9)
            .clip(CallinTheme.shapes.small)
            .background(
                if (isDarkMode) CallinTheme.colors.navy else CallinTheme.colors.sky,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is 62 dp inside a 74 dp box and centred, so it spans 6 to 68 dp; the 16 dp
        // offset moves it to 22 to 84 dp, and the box clip cuts off the bottom 10 dp.
        IconWithResource(
            icon = R.drawable.ic_people,
            modifier = Modifier
                .size(62.dp)
                .offset(y = 16.dp),
            tint = if (isDarkMode) CallinTheme.colors.ocean else CallinTheme.colors.light,
        )
    }
}

/**
 * Draws the Rumble-obscured preview by stacking, in drawing order, a tinted layer, a blurred
 * people image and the Rumble logo on top.
 */
@Composable
internal fun RumbleOverlayItem() {
    val isDarkMode = isSystemInDarkTheme()

    Box(
        modifier = Modifier
            .height(74.dp)
            .aspectRatio(RATIO_16_9)
            .clip(CallinTheme.shapes.small),
        contentAlignment = Alignment.Center,
    ) {
        // A lighter tint in dark mode (alpha 0.3 against 0.6) keeps the primary colour from
        // overwhelming the dark background.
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
        // The same 62 dp size and 16 dp offset as the normal preview, so the figures line up
        // across tiles and are cropped the same way.
        GlideDefaultImage(
            imageUrl = R.drawable.people_blur,
            modifier = Modifier
                .size(62.dp)
                .offset(y = 16.dp),
        )
        IconWithResource(
            icon = R.drawable.ic_rumble_logo,
            modifier = Modifier
                .height(50.dp),
        )
    }
}

/**
 * Draws the Locals-obscured preview with the same layering as the Rumble tile, but with a black
 * dimming layer and the Locals logo.
 */
@Composable
internal fun LocalOverlayItem() {
    val isDarkMode = isSystemInDarkTheme()

    Box(
        modifier = Modifier
            .height(74.dp)
            .aspectRatio(RATIO_16_9)
            .clip(CallinTheme.shapes.small),
        contentAlignment = Alignment.Center,
    ) {
        // Black at 0.20 in dark mode and 0.40 in light mode dims the tile more strongly on light
        // backgrounds.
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
        // FillWidth scales the blurred image to the 62 dp width, unlike the Rumble tile, which
        // uses the default options.
        GlideDefaultImage(
            imageUrl = R.drawable.people_blur,
            modifier = Modifier
                .size(62.dp)
                .offset(y = 16.dp),
            options = ImageOptions(contentScale = ContentScale.FillWidth),
        )
        // The logo height is 18 dp here against 50 dp for the Rumble logo, so each logo gets its
        // own size.
        IconWithResource(
            icon = R.drawable.ic_locals_logo,
            modifier = Modifier
                .height(18.dp),
        )
    }
}

/**
 * Draws one radio-style option row and reports its own setting back through onClick, whether the
 * row or the checkbox is tapped.
 */
@Composable
internal fun StreamOptionItem(
    text: String,
    setting: StreamVisibilitySetting,
    selected: Boolean,
    onClick: (setting: StreamVisibilitySetting) -> Unit,
) {
    // clip comes before selectable so the press ripple follows the rounded shape. Role.RadioButton
    // inside the selectableGroup parent lets accessibility services announce the rows as one
    // single-choice set.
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
            size = 16.dp,
            modifier =
                Modifier.clearAndSetSemantics { },
        )
        Text(text = text, style = CallinTheme.typography.mini, color = CallinTheme.colors.onSurface)
    }
}
