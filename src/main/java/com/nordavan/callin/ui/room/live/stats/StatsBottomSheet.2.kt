package com.nordavan.callin.ui.room.live.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.TotalViewersCount
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.isRumble
import com.nordavan.callin.util.openInAppBrowser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StatsBottomSheet : Hilt_StatsBottomSheet() {

    companion object {

        fun newInstance(requestKey: String): StatsBottomSheet {
            // Passed through arguments so the request key survives the fragment being recreated by
            // the system.
            val args = bundleOf("request_key" to requestKey)

            return StatsBottomSheet().apply {
                arguments = args
            }
        }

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

    /**
     * Scoped to the activity, so the sheet reads the same LiveRoomViewModel instance the live room
     * screen uses instead of creating its own.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            StatsLayout(liveRoomViewModel)
        }
    }

    @Composable
    private fun StatsLayout(model: LiveRoomViewModel) {
        // A null room item leaves streamingDestinations null, so the list below renders with no
        // rows.
        val roomItem = model.liveRoomResponse.value.toData()
        val streamVisibility = roomItem?.streamVisibilitySetting

        // Locals-only rooms list only the Locals destinations
        val streamingDestinations = if (roomItem?.localsOnly == true) {
            // In a Locals-only room, a destination that fails isLocals is dropped from the list
            // entirely rather than shown as not visible.
            roomItem?.platforms?.map { it.fragments.platformStreamItem }
                ?.filter { isLocals(it) }
        } else {
            roomItem?.platforms?.map { it.fragments.platformStreamItem }
        }

        val streamStatus = model.streamStatus.value
        val totalViewerCount = model.totalViewersCount.value.toLong()

        BottomSheetLayout(
            onDismiss = {
                this@StatsBottomSheet.dismiss()
            },
            skipPartiallyExpandedState = false,
            title = stringResource(id = R.string.stats),
            icon = {
                TotalViewersCount(
                    streamStatus = streamStatus,
                    totalViewerCount = totalViewerCount,
                    tintColor = if (isSystemInDarkTheme()) {
                        CallinTheme.colors.indigo_0d7
                    } else {
                        CallinTheme.colors.cloud_0d7
                    }
                )
            },
            shouldDismissOnClickOutside = true
        ) {
            val context = LocalContext.current

            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge),
                content = {
                    streamingDestinations?.let {
                        items(it) {
                            // Destinations hidden by the room's visibility setting are shown as not visible
                            val isVisible = when (streamVisibility) {
                                StreamVisibilitySetting.LOCALS_ONLY -> isLocals(it)
                                StreamVisibilitySetting.RUMBLE_AND_LOCALS -> {
                                    (isRumble(it) || isLocals(it))
                                }
                                else -> true
                            }

                            return@items StateItem(
                                title = it.name,
                                icon = it.icon,
                                username = it.publicUrl,
                                onClick = { url ->
                                    openInAppBrowser(context, url)
                                    this@StatsBottomSheet.dismiss()
                                },
                                destinationData = it.viewerCount,
                                isVisible = isVisible
                            )
                        }
                    }
                }
            )
        }
    }
}
