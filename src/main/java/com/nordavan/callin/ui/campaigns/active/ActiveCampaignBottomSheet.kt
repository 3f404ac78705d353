/*
 * Shows the live room's active campaign in a Compose bottom sheet, with its script, the elapsed
 * time, and cancel and complete buttons for the active deliverable. The fragment copies the
 * View-level BottomSheetBehavior state into a Compose int state, through a callback registered in
 * onStart. The layout uses that state to switch between half height and full size, and the drag
 * handle uses it to pick the direction to toggle. Room data comes from the activity-scoped
 * LiveRoomViewModel, and cancel and complete go through the activity-scoped
 * CampaignActionsViewModel. The sheet resets that model and dismisses itself when either request
 * succeeds or no active campaign remains.
 */
package com.nordavan.callin.ui.campaigns.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActiveCampaignBottomSheet : Hilt_ActiveCampaignBottomSheet() {

    /**
     * Both view models are scoped to the hosting activity, so this sheet shares their state with
     * other screens of that activity.
     */
    private val viewModel: CampaignActionsViewModel by activityViewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Holds the latest BottomSheetBehavior state constant and starts as half-expanded to match
     * what onStart applies. It is read inside the compose content, so each change from the
     * behavior callback triggers recomposition.
     */
    private val bottomSheetState =
        mutableIntStateOf(BottomSheetBehavior.STATE_HALF_EXPANDED)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value from super is not used; the returned view is the one built by
        // getBottomSheetComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // expand and halfExpand look up the BottomSheetBehavior on the parent of the
            // fragment's view at click time and do nothing if the view is gone. minimize dismisses
            // the sheet rather than collapsing it.
            ActiveCampaignLayout(
                viewModel = viewModel,
                liveRoomViewModel = liveRoomViewModel,
                bottomSheetState = bottomSheetState.intValue,
                expand = {
                    view?.parent?.let { BottomSheetBehavior.from(it as View).apply { state = BottomSheetBehavior.STATE_EXPANDED } }
                },
                halfExpand = {
                    view?.parent?.let { BottomSheetBehavior.from(it as View).apply { state = BottomSheetBehavior.STATE_HALF_EXPANDED } }
                },
                minimize = { dismiss() }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The behavior sits on the parent of the fragment's view, so the lookup is done in
        // onStart, once the view is attached. Setting half-expanded and writing the same value
        // into bottomSheetState makes the Compose layout and the behavior agree from the start.
        view?.parent?.let {
            BottomSheetBehavior.from(it as View).apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                bottomSheetState.intValue = BottomSheetBehavior.STATE_HALF_EXPANDED
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Every reported state, including dragging and settling, is copied, so the
                        // layout and the handle react to it.
                        bottomSheetState.intValue = newState
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ActiveCampaignLayout(
        viewModel: CampaignActionsViewModel,
        liveRoomViewModel: LiveRoomViewModel,
        bottomSheetState: Int,
        expand: () -> Unit,
        halfExpand: () -> Unit,
        minimize: () -> Unit
    ) {

        val isDarkTheme = isSystemInDarkTheme()

        BottomSheetLayout({ dismiss() }, false) {
            // The active deliverable and campaign are both reached through the room's canvas item;
            // a null at any step leaves them null.
            val room = liveRoomViewModel.liveRoomResponse.value.toData()
            val activeDeliverable =
                room?.canvas?.fragments?.canvasItem?.activeDeliverable?.fragments?.rACDeliverableItem
            val activeCampaign =
                room?.canvas?.fragments?.canvasItem?.activeCampaign?.fragments?.rACCampaignItem

            // With either one missing there is nothing to act on. The action state is cleared and
            // the sheet closes, and the early return keeps the rest of the layout from using the
            // null values.
            if (activeDeliverable == null || activeCampaign == null) {
                viewModel.resetData()
                dismiss()
                return@BottomSheetLayout
            }

            // Both flows start from Resource.Empty until their first emission, so neither button
            // starts out loading.
            val cancelResponse by viewModel.cancelDeliverableResponse.collectAsStateLifecycleAware(Resource.Empty)
            val completeResponse by viewModel.completeDeliverableResponse.collectAsStateLifecycleAware(Resource.Empty)

            // A success from either request ends the deliverable, so the view model's action state
            // is reset and the sheet dismissed.
            if (cancelResponse is Resource.Success || completeResponse is Resource.Success) {
                viewModel.resetData()
                dismiss()
            }

            val minCampaignHeight = LocalConfiguration.current.screenHeightDp.dp

            // remember has no key, so the screen height from the first composition is kept even if
            // the configuration later reports a different height.
            val bottomSheetViewMinHeight = remember { mutableStateOf(minCampaignHeight) }
            // On an 800dp-tall screen this is 760dp, and the half-height column gets 380dp.
            val bottomSheetViewHeight = (bottomSheetViewMinHeight.value - 40.dp)

            // Only dragging and expanded fill the sheet. Half-expanded, settling, collapsed and
            // any other state use half the reduced height, including while settling towards
            // expanded.
            val modifier = when (bottomSheetState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                    Modifier.fillMaxSize()
                }

                else -> {
                    Modifier
                        .fillMaxWidth()
                        .height(bottomSheetViewHeight / 2)
                }
            }

            Column(
                modifier = modifier
            ) {

                // Weight with fill true gives the list the space left above the button row, so the
                // buttons stay visible. The nested-scroll interop connection passes list scrolling
                // to the View-based behavior, so dragging the list can move the sheet too.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true)
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .padding(horizontal = CallinTheme.dimensions.paddingLarge)
                ) {
                    // The sticky header keeps the handle, timer and description pinned while the
                    // script scrolls, and its surface background stops scrolled text from showing
                    // through.
                    stickyHeader {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(CallinTheme.colors.surface)
                                .padding(vertical = CallinTheme.dimensions.paddingDefault)
                        ) {

                            // Handle: a tap toggles between expanded and half-expanded, a double tap dismisses
                            Box(
                                modifier = Modifier
                                    .clip(CallinTheme.shapes.small)
                                    .background(if (isDarkTheme) CallinTheme.colors.indigo else CallinTheme.colors.sky)
                                    .size(48.dp, 6.dp)
                                    .combinedClickable(
                                        onDoubleClick = { minimize() },
                                        onClick = {
                                            when (bottomSheetState) {
                                                // In any other state, such as dragging or settling,
                                                // a tap does nothing.
                                                BottomSheetBehavior.STATE_EXPANDED -> {
                                                    halfExpand()
                                                }

                                                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                                    expand()
                                                }
                                            }
                                        }
                                    )
                                    .align(Alignment.CenterHorizontally)
                            )

                            // The duration text comes from the live room view model; until it has
                            // a value, "00:00" is shown.
                            val forTime = liveRoomViewModel.activeRACDuration.value

                            CampaignInProgressLayout(
                                duration = forTime ?: "00:00",
                                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault)
                            )

                            Text(
                                modifier = Modifier
                                    .padding(top = CallinTheme.dimensions.paddingSmall),
                                text = stringResource(R.string.campaigns_in_progress_desc),
                                style = CallinTheme.typography.miniBold,
                                color = CallinTheme.colors.ocean
                            )
                        }
                    }
                    // The campaign script is the only item that scrolls under the header.
                    item {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = activeCampaign.script,
                            style = CallinTheme.typography.titleBold,
                            color = CallinTheme.colors.onSurface
                        )
                    }
                }

                Row(
                    modifier = Modifier.padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = CallinTheme.dimensions.paddingDefault
                    ),
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each button is disabled while the other request is loading and shows its
                    // loading look while its own request loads, so once one request is in flight
                    // the other button cannot be pressed.
                    val cancelButtonEnabled = cancelResponse !is Resource.Loading
                    val completeButtonEnabled = completeResponse !is Resource.Loading

                    // activeDeliverable is non-null here because of the early return above, so its
                    // id can be passed directly.
                    Button(
                        text = stringResource(id = R.string.cancel),
                        onClick = { viewModel.cancelDeliverable(activeDeliverable.id) },
                        modifier = Modifier.weight(1f, true),
                        enabled = completeButtonEnabled,
                        loading = !cancelButtonEnabled,
                        buttonType = ButtonType.TERTIARY,
                        buttonSize = ButtonSize.MEDIUM
                    )

                    Button(
                        text = stringResource(id = R.string.complete),
                        onClick = { viewModel.completeDeliverable(activeDeliverable.id) },
                        modifier = Modifier.weight(1f, true),
                        enabled = cancelButtonEnabled,
                        loading = !completeButtonEnabled,
                        buttonType = ButtonType.ACCENT,
                        buttonSize = ButtonSize.MEDIUM
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Builds the sheet through newInstance, shows it under the given tag and returns that same
         * instance to the caller.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "ActiveCampaignBottomSheet"
        ): ActiveCampaignBottomSheet {
            return newInstance(requestKey).apply {
                show(fragmentManager, tag)
            }
        }

        /**
         * The request key is stored in the arguments bundle under "request_key", which the
         * fragment framework keeps across fragment recreation.
         */
        fun newInstance(requestKey: String): ActiveCampaignBottomSheet {
            return ActiveCampaignBottomSheet().apply {
                arguments = bundleOf(
                    "request_key" to requestKey
                )
            }
        }
    }
}

/**
 * Draws a rounded pill with the in-progress label followed by the duration, both in the accent
 * color over the accent color at 10 percent alpha. The caller's modifier is applied before clip,
 * background and padding, so any padding it adds sits outside the pill.
 */
@Composable
fun CampaignInProgressLayout(
    duration: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(CallinTheme.shapes.curved)
            .background(CallinTheme.colors.accent.copy(alpha = 0.1f))
            .padding(
                horizontal = CallinTheme.dimensions.paddingMedium,
                vertical = CallinTheme.dimensions.paddingSmall
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
    ) {
        Text(
            text = stringResource(R.string.campaigns_in_progress),
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.accent
        )
        Text(
            text = duration,
            style = CallinTheme.typography.mini,
            color = CallinTheme.colors.accent
        )
    }
}
