/*
 * Shows a confirmation bottom sheet that lets a host or moderator review and edit the stream
 * destinations of a live room before going live. On creation it fills a sheet-scoped
 * CreateRoomViewModel from the activity's LiveRoomViewModel room data. For moderators it also asks
 * the live room view model to load the host's platforms. The Compose layout reads the current
 * selections from that view model and connection data from the activity-scoped
 * ConnectPlatformsViewModel, and sends edits back to the CreateRoomViewModel. Pressing go live
 * builds an UpdateRoomInput from the selection, calls startStream, then posts a fragment result
 * under the caller's request key and dismisses.
 */
package com.nordavan.callin.ui.room.live.platforms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.room.create.Destinations
import com.nordavan.callin.ui.room.create.DestinationsRow
import com.nordavan.callin.ui.room.create.CreateRoomViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility.StreamAction
import com.nordavan.callin.util.Utility.UserType
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isFacebook
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.isRumble
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartStreamConfirmationBottomSheet : Hilt_StartStreamConfirmationBottomSheet() {
    companion object {
        /**
         * Keeps the request key in the fragment arguments so it survives recreation of the sheet;
         * setResult reads it back from there.
         */
        fun newInstance(requestKey: String) = StartStreamConfirmationBottomSheet().apply {
            arguments = bundleOf("request_key" to requestKey)
        }

        /**
         * Creates a new instance and shows it on the given manager, returning the sheet so the
         * caller can keep a reference.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "StartStreamConfirmationBottomSheet",
        ) = newInstance(requestKey).apply { show(fragmentManager, tag) }

        /**
         * Bundle key under which the chosen StartStreamConfirmationActions value is sent back to
         * the listener registered for the request key.
         */
        const val START_STREAM_CONFIRMATION_ACTION = "start_stream_confirmation_action"
    }

    /**
     * This view model is scoped to the sheet and holds the draft selection. The other two are
     * shared with the activity, so room state and platform connections come from the same
     * instances the live room screen uses.
     */
    private val viewModel: CreateRoomViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the live room response has data and the draft view model has no room item
        // yet, so an existing draft is not overwritten.
        liveRoomViewModel.liveRoomResponse.value.toData()?.takeIf { viewModel.currentRoomItem == null }?.let {
            viewModel.setRoomData(it)
            // Only moderators load the host's platforms, because for them the destination list and
            // icons come from hostPlatforms rather than from their own connections.
            if (liveRoomViewModel.userType.value == UserType.MODERATOR) {
                liveRoomViewModel.hostPlatforms(it.id)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            StartStreamConfirmationLayout(
                viewModel = viewModel,
                liveRoomViewModel = liveRoomViewModel,
                connectPlatformsViewModel = connectPlatformsViewModel,
                showAddNewDestinationSheet = { showAddNewDestinationSheet() },
            )
        }
    }

    @Composable
    private fun StartStreamConfirmationLayout(
        viewModel: CreateRoomViewModel,
        liveRoomViewModel: LiveRoomViewModel,
        connectPlatformsViewModel: ConnectPlatformsViewModel,
        showAddNewDestinationSheet: () -> Unit,
    ) {
        BottomSheetLayout(onDismissRequest = { dismiss() }) {
            val scrollState = rememberScrollState()
            val primaryDestination = viewModel.primaryDestination.value
            val selectedPlatformIds = viewModel.selectedPlatforms.value
            val connectedPlatforms = connectPlatformsViewModel.connectedPlatforms.value
            val connectedCustomRtmps = connectPlatformsViewModel.connectedCustomRtmps.value
            val rumbleChannelList = connectPlatformsViewModel.rumbleChannelList.value
            val facebookPageList = connectPlatformsViewModel.facebookPageList.value
            val hostConnectedPlatforms = liveRoomViewModel.hostPlatforms.value
            val rumbleChannelValue = viewModel.rumbleChannel.value
            val facebookPageValue = viewModel.facebookPage.value

            // Until the flow emits, the user type is taken as MODERATOR.
            val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(UserType.MODERATOR).value
            liveRoomViewModel.liveRoomResponse.value.toData()?.platforms?.let {
                it.map { platform -> platform.fragments.platformStreamItem }
            } ?: emptyList()

            // For a host, the icons are connected platforms that are selected or are Rumble,
            // followed by the selected custom RTMPs. For example, a Facebook platform that is not
            // selected plus a Rumble platform and one selected RTMP gives two icons. For any other
            // user type, the icons are the host's platforms whose ids are selected.
            val icons = when {
                userType == UserType.HOST -> {
                    connectedPlatforms.filter { selectedPlatformIds.contains(it.id) || it.isRumble() }.map { it.icon } + connectedCustomRtmps.filter { selectedPlatformIds.contains(it.id) }.map { it.icon }
                }
                else -> hostConnectedPlatforms.filter { selectedPlatformIds.contains(it.id) }.map { it.icon }
            }

            // Only hosts and moderators may start the stream
            LaunchedEffect(userType) {
                if (!userType.isHostOrModerator()) dismiss()
            }
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(scrollState)
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge),
            ) {
                Text(
                    modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                    text = stringResource(R.string.start_stream_confirmation_title),
                    style = CallinTheme.typography.bodyBold,
                    color = CallinTheme.colors.onSurface,
                )
                DestinationsRow(icons)
                Destinations(
                    connectedPlatforms = connectedPlatforms,
                    userType = userType,
                    isEditMode = true,
                    primaryDestination = primaryDestination,
                    streamAction = StreamAction.STREAM_EDIT,
                    streamVisibilitySetting = StreamVisibilitySetting.ALL,
                    selectedPlatforms = selectedPlatformIds,
                    rumbleChannel = rumbleChannelValue,
                    facebookPage = facebookPageValue,
                    rumbleChannelList = rumbleChannelList,
                    facebookPageList = facebookPageList,
                    connectedCustomRtmps = connectedCustomRtmps,
                    hostPlatforms = hostConnectedPlatforms,
                    onSelectPrimaryDestination = {
                        val localId = connectedPlatforms.find { showcaseItem -> showcaseItem.isLocals() }?.id
                        viewModel.setPrimaryDestination(it, localId)
                    },
                    onAddToSelectedPlatforms = { viewModel.addToSelectedPlatforms(it) },
                    onRemoveFromSelectedPlatforms = { viewModel.removeFromSelectedPlatforms(it) },
                    onSelectRumbleChannel = { viewModel.setRumbleChannel(it) },
                    onSelectFacebookPage = { viewModel.setFacebookPage(it) },
                    showAddNewDestinationSheet = showAddNewDestinationSheet,
                )
                // Found once here for the enabled check of the go live button.
                val facebookDestination = connectedPlatforms.firstOrNull { it.isFacebook() }
                Button(
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                        )
                        .fillMaxWidth(),
                    text = stringResource(R.string.go_live),
                    buttonSize = ButtonSize.MEDIUM,
                    onClick = {
                        liveRoomViewModel.liveRoomId?.let {
                            val destinations = Optional.present(selectedPlatformIds.toList())
                            // Apollo's Optional.absent leaves the field out of the mutation input,
                            // while Optional.present(null) sends an explicit null. Non-hosts never
                            // send a Rumble channel; a host with no channel chosen sends null.
                            val rumbleChannel = when (userType == UserType.HOST) {
                                true -> Optional.present(rumbleChannelValue?.id)
                                false -> Optional.absent()
                            }
                            // For a host, the Facebook page id is sent only when the connected
                            // Facebook platform's id is among the selected platforms. If Facebook
                            // is not selected, the field is left out. Non-hosts never send it.
                            val facebookPage = when (userType == UserType.HOST) {
                                true -> {
                                    val fb = connectedPlatforms.find { it.isFacebook() }
                                    when (selectedPlatformIds.contains(fb?.id)) {
                                        true -> Optional.present(facebookPageValue?.id)
                                        false -> Optional.absent()
                                    }
                                }
                                false -> Optional.absent()
                            }

                            liveRoomViewModel.startStream(
                                roomId = it,
                                input = UpdateRoomInput(
                                    platforms = destinations,
                                    rumbleChannelId = rumbleChannel,
                                    facebookPageId = facebookPage,
                                ),
                            )

                            // The result is posted right after startStream is called, without
                            // waiting for any outcome, and the sheet is then dismissed.
                            setResult(StartStreamConfirmationActions.START_STREAM)
                        }
                    },
                    // A selected Facebook destination needs a page before going live
                    enabled = when {
                        // If no Facebook platform is connected, facebookDestination is null and
                        // the lookup is done with a null id.
                        selectedPlatformIds.contains(facebookDestination?.id) -> facebookPageValue != null
                        else -> true
                    },
                )
                Button(
                    modifier = Modifier
                        .padding(
                            top = CallinTheme.dimensions.paddingDefault,
                        )
                        .fillMaxWidth(),
                    text = stringResource(R.string.cancel),
                    buttonSize = ButtonSize.MEDIUM,
                    buttonType = ButtonType.SECONDARY,
                    onClick = { dismiss() },
                )
            }
        }
    }

    private fun setResult(action: StartStreamConfirmationActions) {
        // When the arguments have no request key, no result is posted, but the sheet is still
        // dismissed.
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey = requestKey,
                result = bundleOf(START_STREAM_CONFIRMATION_ACTION to action),
            )
        }
        dismiss()
    }

    private fun showAddNewDestinationSheet() {
        // Uses the child fragment manager, so the add-destination sheet is owned by this sheet and
        // is removed along with it.
        AddNewDestinationBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            showBackIcon = true,
        )
    }
}
