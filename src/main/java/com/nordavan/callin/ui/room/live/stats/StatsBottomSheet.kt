/*
 * Shows a bottom sheet that lists a live room's streaming destinations with their viewer counts,
 * and shows the room's total viewer count in the header. StatsBottomSheet reads the room, the
 * stream status and the total from the activity-scoped LiveRoomViewModel during composition. For
 * Locals-only rooms it narrows the destination list, then draws each destination with StateItem.
 * StateItem greys out destinations that the room's visibility setting hides. Tapping an enabled
 * destination that has a non-empty public URL opens it in the in-app browser and dismisses the
 * sheet.
 */
package com.nordavan.callin.ui.room.live.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.TotalViewersCount
import com.nordavan.callin.util.getFormattedCount
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.isRumble
import com.nordavan.callin.util.openInAppBrowser
import com.skydoves.landscapist.ImageOptions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Draws one destination row with its icon, a single-line label and a formatted count. When enabled
 * is false, the row renders at half alpha, loses its fill and gains a thin outline, its icon is
 * desaturated and its count uses errorColor.
 */
@Composable
internal fun StateItem(
    label: String,
    icon: String,
    publicUrl: String?,
    onClick: (String) -> Unit,
    stat: Long? = null,
    enabled: Boolean = true
) {
    val isDarkMode = isSystemInDarkTheme()
    val errorColor = if (isDarkMode) CallinTheme.colors.sky else CallinTheme.colors.ice
    // Each palette entry depends on dark mode; errorBorder is used as the fill of enabled rows,
    // not as a border.
    val errorBorder = if (isDarkMode) CallinTheme.colors.indigo else CallinTheme.colors.cloud

    val disabledAlpha = 0.5f
    val finalAlpha = if (enabled) 1f else disabledAlpha
    // Enabled rows are filled; disabled rows get a transparent fill and the outline added below
    // instead.
    val finalBorderColor = if (enabled) errorBorder else Color.Transparent

    Row(
        modifier = Modifier
            .padding(
                vertical = CallinTheme.dimensions.paddingSmall
            )
            .fillMaxWidth()
            .clip(CallinTheme.shapes.curved)
            .alpha(finalAlpha)
            .background(finalBorderColor)
            .then(
                if (!enabled) Modifier.border(0.5.dp, errorColor, CallinTheme.shapes.curved)
                else Modifier
            )
            .clickable(
                enabled = enabled && publicUrl?.isNotEmpty() == true,
                onClick = remember(publicUrl, onClick) {
                    {
                        // Clicks are already disabled for a null or empty URL, but this check
                        // repeats it so publicUrl is smart-cast to non-null for onClick. Keying
                        // remember on publicUrl and onClick keeps the same lambda across
                        // recompositions until either one changes.
                        if (publicUrl?.isNotEmpty() == true) {
                            onClick(publicUrl)
                        }
                    }
                }
            )
            .padding(CallinTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A saturation of 0 renders the icon in greyscale for disabled rows; enabled rows pass no
        // filter.
        val colorFilter = if (enabled) null else {
            val filterBuffer = ColorMatrix()
            filterBuffer.setToSaturation(0f)
            ColorFilter.colorMatrix(filterBuffer)
        }
        GlideDefaultImage(
            imageUrl = icon,
            modifier = Modifier.size(16.dp),
            options = ImageOptions(
                colorFilter = colorFilter,
                alpha = finalAlpha
            )
        )
        // weight(1f) gives the label the leftover width, so the count stays at the row's end and
        // long names are cut with an ellipsis.
        Text(
            text = label,
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        // A null stat shows "-"; any non-null value goes through getFormattedCount.
        val statsText = stat?.getFormattedCount() ?: "-"
        Text(
            text = statsText,
            color = if (enabled) CallinTheme.colors.ocean else errorColor,
            style = CallinTheme.typography.nanoBold
        )
    }
}

/**
 * The sheet reads the LiveRoomViewModel owned by its host activity, so it shows the same room
 * state as the screen that opened it.
 */
@AndroidEntryPoint
class StatsBottomSheet : Hilt_StatsBottomSheet() {

    companion object {

        /**
         * The request key is kept in the fragment arguments under "request_key", so it survives
         * fragment recreation, which constructor parameters would not.
         */
        fun newInstance(requestKey: String): StatsBottomSheet {
            val args = bundleOf("request_key" to requestKey)

            return StatsBottomSheet().apply {
                arguments = args
            }
        }

        /**
         * Creates the sheet and shows it at once; the default tag is the class's simple name, so
         * the shown sheet can be looked up by that name.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = StatsBottomSheet::class.simpleName.toString()
        ): StatsBottomSheet {
            val fragment = newInstance(requestKey = requestKey)
            fragment.show(fragmentManager, tag)

            return fragment
        }
    }

    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the compose view below becomes the sheet's
        // content.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            StatsLayout(liveRoomViewModel)
        }
    }

    @Composable
    private fun StatsLayout(model: LiveRoomViewModel) {
        // toData() can give null, and then streamingDestinations is null and the list shows no
        // rows.
        val roomItem = model.liveRoomResponse.value.toData()
        val streamVisibility = roomItem?.streamVisibilitySetting

        // Locals-only rooms list only the Locals destinations
        val streamingDestinations = if (roomItem?.localsOnly == true) {
            // For example, a Locals-only room with Rumble and Locals platforms lists only the
            // Locals entry.
            roomItem?.platforms?.map { it.fragments.platformStreamItem }
                ?.filter { it.isLocals() }
        } else {
            roomItem?.platforms?.map { it.fragments.platformStreamItem }
        }

        val streamStatus = model.streamStatus.value
        // The count is converted to Long for the header's TotalViewersCount.
        val totalViewerCount = model.totalViewersCount.value.toLong()

        BottomSheetLayout(
            onDismissRequest = {
                this@StatsBottomSheet.dismiss()
            },
            title = stringResource(id = R.string.stats),
            titleEndComposable = {
                TotalViewersCount(
                    status = streamStatus,
                    totalViewersCount = totalViewerCount,
                    backgroundColor = if (isSystemInDarkTheme()) {
                        // The header pill uses the same palette entries that StateItem uses as row
                        // fills, at 70% alpha.
                        CallinTheme.colors.indigo.copy(alpha = 0.7f)
                    } else {
                        CallinTheme.colors.cloud.copy(alpha = 0.7f)
                    }
                )
            }) {
            // The context is read here because LocalContext is only available during composition,
            // while the click callback runs later.
            val context = LocalContext.current

            // The nested scroll interop connection lets the list's scrolling cooperate with the
            // View-based bottom sheet that hosts it.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge),
                content = {
                    streamingDestinations?.let {
                        items(it) {
                            // Destinations hidden by the room's visibility setting are shown as not visible
                            val isVisible = when (streamVisibility) {
                                // With LOCALS_ONLY, a Rumble destination is shown disabled. With
                                // RUMBLE_AND_LOCALS, both of those are enabled and any other
                                // platform is disabled. Any other setting, including null, enables
                                // every row.
                                StreamVisibilitySetting.LOCALS_ONLY -> it.isLocals()
                                StreamVisibilitySetting.RUMBLE_AND_LOCALS -> {
                                    (it.isRumble() || it.isLocals())
                                }
                                else -> true
                            }

                            // A tap opens the URL and then closes the sheet; disabled rows never
                            // fire because their clickable is turned off.
                            return@items StateItem(
                                label = it.name,
                                icon = it.icon,
                                publicUrl = it.publicUrl,
                                onClick = { url ->
                                    context.openInAppBrowser(url)
                                    this@StatsBottomSheet.dismiss()
                                },
                                stat = it.viewerCount.toLong(),
                                enabled = isVisible
                            )
                        }
                    }
                }
            )
        }
    }
}
