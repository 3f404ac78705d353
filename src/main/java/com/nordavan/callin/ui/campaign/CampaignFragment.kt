/*
 * Builds the campaign screen with Compose inside a Hilt-injected fragment. In onCreate the
 * fragment asks its view model to load available campaigns and deliverables. CampaignScreen then
 * reads those two responses, the current sort choice and the account balance from the
 * activity-scoped MainViewModel, and passes them to the list content. The other composables draw
 * parts of that content: a balance card, a card for one past deliverable with its status and video
 * button, and a sort button. The sort button opens a popup that reports the chosen
 * CampaignSortingOptions back through a callback.
 */
package com.nordavan.callin.ui.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nordavan.callin.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.DropdownMenuPopUp
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.compose.common.PopupLabel
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.ui.campaigns.CampaignLabelValueItem
import com.nordavan.callin.util.Utility.CampaignSortingOptions
import com.nordavan.callin.util.getFormattedCount
import com.nordavan.callin.util.getRemainingDuration
import com.nordavan.callin.util.openInAppBrowser

@AndroidEntryPoint
class CampaignFragment : Hilt_CampaignFragment() {
    /**
     * Scoped to this fragment, so the campaign lists and the sort choice live in the fragment's
     * own view model store.
     */
    private val viewModel: CampaignViewModel by viewModels()
    /**
     * Shared with the hosting activity; the account balance shown on this screen is read from it.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view returned by super is not used; the Compose view built below is what the
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        // The screen composable is given both view models directly and reads all of its data from
        // them.
        return getFragmentComposeViewWithBottomNav {
            CampaignScreen(
                viewModel = viewModel,
                mainViewModel = mainViewModel,
            )
        }
    }

    /**
     * Loads start here rather than in onCreateView, so they run once per fragment instance and not
     * again each time the view is recreated, as happens on return from the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.availableCampaigns()
        viewModel.deliverables()
    }
}

/**
 * Collects all inputs for the list in one place and hands them down, so the nested composables
 * never touch the view models for data.
 */
@Composable
internal fun CampaignScreen(viewModel: CampaignViewModel, mainViewModel: MainViewModel) {
    val context = LocalContext.current
    ScaffoldLayout(showTopBar = true, showBackIcon = false) { paddingValues ->
        val availableResponse = viewModel.availableCampaignListResponse.value
        val deliverableResponse = viewModel.deliverableListResponse.value
        // When toData yields null, an empty list is used instead. The content therefore always
        // gets a list, while the raw response is still passed next to it for its state.
        val availableList = availableResponse.toData() ?: mutableListOf()
        val deliverableList = deliverableResponse.toData() ?: mutableListOf()
        val currentBalanceAmount = mainViewModel.rumbleAccountBalanceCents.value

        // Read through a State delegate, so picking a new sort option recomposes the screen with
        // the new value.
        val sortBy by viewModel.availableCampaignsSortBy

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // All rows go through CampaignScreenContent within this single LazyColumn scope. Both
            // the raw responses and the extracted lists are passed in, so the content can use a
            // response's state alongside its items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                CampaignScreenContent(
                    campaignsViewModel = viewModel,
                    listState = availableResponse,
                    openCampaignList = availableList,
                    earningsListState = deliverableResponse,
                    earningList = deliverableList,
                    currentBalanceAmount = currentBalanceAmount,
                    context = context,
                    selectedSortingOption = sortBy
                )
            }
        }
    }
}

/**
 * Lays out earnings tiles in a two-cell row. The IntrinsicSize.Min height makes the row as tall as
 * its tallest child, so tiles of different content heights line up.
 */
@Composable
internal fun EarningsCardLayout(
    modifier: Modifier,
    currentBalanceAmount: Double,
    lastSevenDaysEarnings: Double
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.Top
    ) {
        EarningsCardItemLayout(
            Modifier.weight(1f),
            currentBalanceAmount,
            stringResource(R.string.current_balance),
            CallinTheme.colors.primary
        )
        // An empty weighted box fills the second cell, which keeps the balance tile at half the
        // row width.
        Box(modifier = Modifier.weight(1f))
    }
}

/**
 * One earnings tile: the amount in a large colored style above a small label, on a clipped surface
 * background.
 */
@Composable
private fun EarningsCardItemLayout(
    modifier: Modifier,
    value: Double,
    label: String,
    amountColor: Color
) {
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(CallinTheme.colors.surface)
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
        horizontalAlignment = Alignment.Start
    ) {
        // getFormattedCount supplies the number text; the dollar sign is prepended here.
        Text(
            text = "$" + value.getFormattedCount(),
            color = amountColor,
            style = CallinTheme.typography.hero
        )
        Text(
            text = label,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold
        )
    }
}

/**
 * Card for one deliverable. It shows the brand, the product name, start and finish times, the
 * per-viewer rate and the total earnings, then a status row and a button that opens the video.
 */
@Composable
internal fun PastCampaignItemLayout(modifier: Modifier, item: RACDeliverableItem) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.large)
            .background(CallinTheme.colors.surface)
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingDefault
            ),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start
    ) {
        // The brand row and the product-name row are each left out entirely when any step of the
        // campaign, product and field chain is null.
        item.campaign?.product?.brand?.let {
            Text(
                text = it,
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.bodyBold
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
            horizontalAlignment = Alignment.Start
        ) {
            item.campaign?.product?.name?.let {
                Text(
                    text = it,
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.small
                )
            }
            val startDate = item.start_seconds.getRemainingDuration()
            // A null end_seconds shows "-" in the finished slot of the started/finished string,
            // while the start value is always formatted.
            val endDate =
                item.end_seconds?.let { it.getRemainingDuration() }
                    ?: "-"
            Text(
                text = stringResource(R.string.started_finished, startDate, endDate),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nano
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
            verticalAlignment = Alignment.Top
        ) {
            // cplv is shown with plain toString rather than getFormattedCount, so it appears as
            // the Double prints; for example, 0.5 shows as "$0.5".
            CampaignLabelValueItem(
                label = stringResource(R.string.earnings_per_live_viewer),
                value = "$" + item.billing.cplv.toString(),
                modifier = Modifier.weight(1f)
            )
            CampaignLabelValueItem(
                label = stringResource(R.string.total_earnings),
                value =
                    buildAnnotatedString {
                        // The trailing space separates the amount from the max-payout note, which
                        // is appended in a smaller ocean-colored span.
                        append(
                            "$" + item.billing.earnings.getFormattedCount() + " "
                        )
                        withStyle(
                            SpanStyle(
                                color = CallinTheme.colors.ocean,
                                fontSize = 13.sp
                            )
                        ) {
                            append(stringResource(R.string.max_payout))
                        }
                    },
                modifier = Modifier.weight(1f)
            )
        }

        // The first match wins, so cancellation takes precedence over verification. For example,
        // status 3.0 with verified 1.0 shows Cancelled, not Paid. The values are compared to
        // Double literals by exact equality.
        val (statusString, statusIcon, statusIconColor) =
            when {
                item.status == 3.0 -> Triple(
                    stringResource(R.string.cancelled),
                    R.drawable.ic_error_fill,
                    CallinTheme.colors.error
                )
                item.verified == 0.0 -> Triple(
                    stringResource(R.string.failed),
                    R.drawable.ic_error_fill,
                    CallinTheme.colors.error
                )
                item.verified == 1.0 -> Triple(
                    stringResource(R.string.paid),
                    R.drawable.ic_check_circle_fill,
                    CallinTheme.colors.primary
                )
                item.verified == 2.0 -> Triple(
                    stringResource(R.string.in_review),
                    R.drawable.ic_time,
                    CallinTheme.colors.accent
                )
                else -> Triple(null, null, null)
            }

        // Any verified value other than 0.0, 1.0 or 2.0 on an uncancelled item yields three nulls,
        // and the status row is omitted.
        if (statusString != null && statusIcon != null && statusIconColor != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingDefault,
                        vertical = CallinTheme.dimensions.paddingSmall
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is tinted with the same color as the status text, so both follow the
                // chosen status.
                IconWithResource(
                    statusIcon,
                    Modifier
                        .padding(end = CallinTheme.dimensions.paddingSmall)
                        .size(16.dp),
                    null,
                    statusIconColor
                )
                Text(
                    text = statusString,
                    color = statusIconColor,
                    style = CallinTheme.typography.miniBold
                )
            }
        }

        // Opens item.url in the in-app browser, using the context captured when this card was
        // composed.
        Button(
            text = stringResource(R.string.view_video),
            onClick = { context.openInAppBrowser(item.url) },
            modifier = Modifier.fillMaxWidth(),
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.MEDIUM
        )
    }
}

/**
 * A sort button plus its popup. Whether the popup is open is local remembered state, so it resets
 * when this composable leaves composition.
 */
@Composable
fun CampaignSortLayout(
    modifier: Modifier,
    showMinViewerOption: Boolean,
    selectedOption: CampaignSortingOptions,
    onSelectionChange: (CampaignSortingOptions) -> Unit
) {
    var showSortingOptions by remember { mutableStateOf(false) }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Button(
            text = stringResource(R.string.sorting_options),
            onClick = { showSortingOptions = true },
            icon = R.drawable.ic_sort,
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.MEDIUM
        )
        // Choosing an option closes the popup first and then forwards the choice. Dismissing the
        // popup only closes it and leaves the selection unchanged.
        CampaignSortingOptionsPopUp(
            expanded = showSortingOptions,
            onDismissRequest = { showSortingOptions = false },
            showMinViewerOption = showMinViewerOption,
            selectedOption = selectedOption,
            onSelectionChange = {
                showSortingOptions = false
                onSelectionChange(it)
            }
        )
    }
}

/**
 * Lists the sort choices in labeled groups, each with low-to-high and high-to-low items. A
 * checkmark marks the item whose option equals selectedOption.
 */
@Composable
fun CampaignSortingOptionsPopUp(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    showMinViewerOption: Boolean,
    selectedOption: CampaignSortingOptions,
    onSelectionChange: (CampaignSortingOptions) -> Unit
) {
    DropdownMenuPopUp(expanded = expanded, onDismissRequest = onDismissRequest) {
        // The minimum-viewership group appears only when the caller allows it. The
        // payment-per-user group below is always shown.
        if (showMinViewerOption) {
            PopupLabel(stringResource(R.string.min_viewership), true)
            PopupItem(
                stringResource(R.string.low_to_high),
                { onSelectionChange(CampaignSortingOptions.MIN_VIEWERSHIP_LOW_TO_HIGH) },
                false,
                true,
                CampaignSortingOptions.MIN_VIEWERSHIP_LOW_TO_HIGH == selectedOption
            )
            PopupItem(
                text = stringResource(R.string.high_to_low),
                onClick = { onSelectionChange(CampaignSortingOptions.MIN_VIEWERSHIP_HIGH_TO_LOW) },
                withCheckmark = true,
                checked =
                CampaignSortingOptions.MIN_VIEWERSHIP_HIGH_TO_LOW == selectedOption
            )
        }
        // These two items map to the CPLV options, the same per-viewer rate shown on the
        // deliverable cards.
        PopupLabel(stringResource(R.string.payment_per_user), true)
        PopupItem(
            stringResource(R.string.low_to_high),
            { onSelectionChange(CampaignSortingOptions.CPLV_LOW_TO_HIGH) },
            false,
            true,
            CampaignSortingOptions.CPLV_LOW_TO_HIGH == selectedOption
        )
        PopupItem(
            stringResource(R.string.high_to_low),
            { onSelectionChange(CampaignSortingOptions.CPLV_HIGH_TO_LOW) },
            false,
            true,
            CampaignSortingOptions.CPLV_HIGH_TO_LOW == selectedOption
        )
    }
}
