/*
 * Shows the live room's campaigns in a bottom sheet and supplies the Compose pieces that draw it:
 * a terms screen, an empty state and campaign cards with payout figures. The fragment starts the
 * campaign and terms loads in onCreate and builds its UI in onCreateView inside a titled
 * BottomSheetLayout. The view models, the fragment itself and an error callback are handed to
 * CampaignListLayoutContent. Each card takes its figures from whichever billing fragment of the
 * campaign item is present, and it lays them out as label and value pairs through
 * CampaignLabelValueItem.
 */
package com.nordavan.callin.ui.campaigns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.TermsOfService
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.text.ExpandableText
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.ui.campaign.CampaignViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.getFormattedCount
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

/**
 * Campaigns sheet of the live room: eligible campaigns while the stream is live, the available
 * ones before it, and the terms (NUX) the first time.
 */
@AndroidEntryPoint
class CampaignListBottomSheet : Hilt_CampaignListBottomSheet() {

    /**
     * The first two view models are scoped to this sheet and are dropped with it. The next two are
     * scoped to the activity, so their state is shared with the live room and with other fragments
     * of that activity.
     */
    private val viewModel: CampaignListViewModel by viewModels()
    private val campaignViewModel: CampaignViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    private val campaignActionsViewModel: CampaignActionsViewModel by activityViewModels()

    /**
     * The loads run here and not in onCreateView, so they run once per fragment instance and are
     * not repeated when only the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getShowCampaignsNux()
        viewModel.eligibleCampaigns()
        campaignViewModel.availableCampaigns()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            BottomSheetLayout({ dismiss() }, title = stringResource(R.string.campaigns)) {
                // The object built here is invoked with the layout's receiver scope, so its
                // content is placed inside the sheet's layout beneath the title.
                CampaignListLayoutContent(
                    liveRoomViewModel = liveRoomViewModel,
                    showCampaignsNux = viewModel.showCampaignsNux.value,
                    viewModel = viewModel,
                    campaignActionsViewModel = campaignActionsViewModel,
                    sheet = this@CampaignListBottomSheet,
                    showAcceptAdErrorSheet = AcceptAdErrorSheetCallback(this@CampaignListBottomSheet),
                    campaignViewModel = campaignViewModel,
                ).invoke(this)
            }
        }
    }

    /**
     * The error sheet is added to the child fragment manager, so it belongs to this sheet and is
     * removed when this sheet is destroyed.
     */
    fun showAcceptAdErrorSheet() {
        AcceptCampaignErrorBottomSheet.showBottomSheet(childFragmentManager, ACCEPT_CAMPAIGN_ERROR_KEY)
    }

    companion object {
        /**
         * Tag under which the error sheet is added to the child fragment manager.
         */
        private const val ACCEPT_CAMPAIGN_ERROR_KEY = "accept_campaign_error_key"

        /**
         * Each call creates a new instance and commits its show transaction with the given tag.
         * The instance is returned so the caller can keep a reference to it.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            tag: String = "CampaignListBottomSheet"
        ): CampaignListBottomSheet {
            return CampaignListBottomSheet().also { it.show(fragmentManager, tag) }
        }
    }
}

/**
 * The terms text scrolls in a column weighted to take the remaining height, and the accept button
 * sits below it, outside the scroll. The nested scroll interop connection lets this scroll
 * cooperate with the view-based sheet that hosts it.
 */
@Composable
internal fun CampaignsNuxLayout(
    acceptTerms : () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(CallinTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
        ) {
            Text(
                text = stringResource(R.string.campaigns_nux_title),
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.titleBold
            )
            val descriptions = listOf(
                stringResource(R.string.campaigns_nux_desc_1),
                stringResource(R.string.campaigns_nux_desc_2),
                stringResource(R.string.campaigns_nux_desc_3),
            )
            // restLine indents every line of a paragraph after its first by 12sp, so wrapped text
            // sits in from the first line.
            val paragraphStyle = ParagraphStyle(
                textIndent = TextIndent(restLine = 12.sp)
            )
            // Each description becomes its own paragraph.
            val description = buildAnnotatedString {
                descriptions.forEach {
                    withStyle(paragraphStyle) {
                        append(it)
                    }
                    // An empty paragraph with the same style follows each description, which
                    // separates consecutive descriptions with a blank line.
                    withStyle(paragraphStyle) {
                        append("")
                    }
                }
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = CallinTheme.dimensions.paddingDefault),
                text = description,
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.small
            )
            TermsOfService(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
        // Because the button is outside the scrolling column, it stays visible however long the
        // terms text is.
        Button(
            text = stringResource(id = R.string.accept_the_terms_and_continue),
            onClick = acceptTerms,
            modifier = Modifier
                .padding(CallinTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            buttonSize = ButtonSize.MEDIUM
        )
    }
}

/**
 * Icon, title and description are centred under a fixed 120dp top gap. The column scrolls, so on
 * short screens the text can still be reached.
 */
@Composable
internal fun CampaignsEmptyState(
    title: String,
    description: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .padding(start = 40.dp, top = 120.dp, end = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconWithResource(
            icon = R.drawable.ic_open_book,
            modifier = Modifier
                .padding(CallinTheme.dimensions.paddingLarge)
                .size(40.dp)
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingDefault),
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.bodyBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = description,
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingMini),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.small,
            textAlign = TextAlign.Center
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CampaignItemLayout(
    modifier: Modifier,
    isEligible: Boolean,
    campaignItem: RACCampaignItem,
    totalViewersCount: Long?,
    showButtonLoading: Boolean,
    onAccept: ((RACCampaignItem) -> Unit)?,
    backgroundColor: Color = if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.cloud
) {
    // A campaign item can carry an available billing fragment, an eligible one, or neither. When
    // both are present, the checks below prefer the available one.
    val availableCampaign = campaignItem.billing.fragments.rACAvailableCampaignBillingItem
    val eligibleCampaign = campaignItem.billing.fragments.rACEligibleCampaignBillingItem
    // Falls back to 0.0 when neither billing fragment is present.
    val payoutPerViewer = if (availableCampaign != null) {
        availableCampaign.cplv
    } else if (eligibleCampaign != null) {
        eligibleCampaign.cplv
    } else {
        0.0
    }
    // For an available campaign the cap is max_payable_viewers times cplv; for example, 200
    // viewers at 0.5 gives 100.0. It stays null when max_payable_viewers is null. An eligible
    // campaign uses its offer directly.
    val userOfferEstimatedPayout = if (availableCampaign != null) {
        availableCampaign.max_payable_viewers?.times(availableCampaign.cplv)
    } else if (eligibleCampaign != null) {
        eligibleCampaign.offer
    } else {
        null
    }
    // Only available campaigns have a minimum, so eligible cards never show the minimum row and
    // are never dimmed.
    val minViewershipRequirement = if (availableCampaign != null) {
        availableCampaign.min_viewers
    } else {
        null
    }
    // The card is dimmed when the viewer count is below the campaign's minimum
    val shouldDimCard = !(onAccept == null || totalViewersCount == null || minViewershipRequirement == null || totalViewersCount >= minViewershipRequirement)
    // The alpha sits after background in the chain, so it fades the card's contents while the
    // background colour is drawn at full opacity.
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.large)
            .background(backgroundColor)
            .alpha(if (shouldDimCard) 0.5f else 1f)
            .padding(
                vertical = CallinTheme.dimensions.paddingDefault,
                horizontal = CallinTheme.dimensions.paddingLarge
            ),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini)
        ) {
            Text(
                text = campaignItem.product.brand,
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.bodyBold
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini)
        ) {
            Text(
                text = stringResource(R.string.task),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nanoBold
            )
            ExpandableText(
                text = campaignItem.script,
                modifier = Modifier.fillMaxWidth(),
                textStyle = CallinTheme.typography.small.copy(color = CallinTheme.colors.onSurface)
            )
        }
        // At most two items share a row, and weight(1f) splits that row between them. With the
        // minimum row present there can be three items, so the third wraps to a row of its own.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            maxItemsInEachRow = 2
        ) {
            minViewershipRequirement?.let {
                CampaignLabelValueItem(
                    label = stringResource(R.string.min_viewership),
                    value = it.getFormattedCount(),
                    modifier = Modifier.weight(1f)
                )
            }
            // The rate is printed as the raw Double after a dollar sign, so 0.5 shows as $0.5.
            // Only the cap in the supportive text goes through getFormattedCount.
            CampaignLabelValueItem(
                label = stringResource(R.string.payment_per_user),
                value = "$$payoutPerViewer",
                modifier = Modifier.weight(1f),
                supportiveText = userOfferEstimatedPayout?.let {
                    stringResource(R.string.max_payout_c, "$${it.getFormattedCount()}")
                }
            )
            totalViewersCount?.let {
                // The rate times the viewer count is capped at the offer when one is known. For
                // example, 0.5 times 300 gives 150.0, which a cap of 100.0 cuts to 100.0. With no
                // cap, 150.0 is shown.
                val estimatedPayment = payoutPerViewer * totalViewersCount
                val finalAmount = userOfferEstimatedPayout?.let { max ->
                    min(max, estimatedPayment)
                } ?: estimatedPayment
                CampaignLabelValueItem(
                    label = stringResource(R.string.estimated_payment),
                    value = buildAnnotatedString {
                        append("$${finalAmount.getFormattedCount()} ")
                        // Only the count times rate breakdown gets the smaller ocean-coloured
                        // span. The push must be matched by the pop below, or the style would run
                        // on to later text.
                        pushStyle(
                            SpanStyle(
                                color = CallinTheme.colors.ocean,
                                fontSize = 13.sp
                            )
                        )
                        append("(${totalViewersCount.getFormattedCount()} x $$payoutPerViewer)")
                        pop()
                    },
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // The button appears only when an accept callback is given. It is disabled for
        // non-eligible campaigns, independently of the dimming above, and passes this card's
        // campaign item to the callback.
        onAccept?.let {
            Button(
                text = stringResource(R.string.accept_and_start),
                onClick = { onAccept(campaignItem) },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEligible,
                loading = showButtonLoading,
                buttonType = ButtonType.PRIMARY,
                buttonSize = ButtonSize.MEDIUM
            )
        }
    }
}

/**
 * Wraps the plain string in an AnnotatedString and delegates, so both overloads share one layout.
 */
@Composable
fun CampaignLabelValueItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    supportiveText: String? = null
) {
    CampaignLabelValueItem(
        label,
        buildAnnotatedString { append(value) },
        modifier,
        supportiveText
    )
}

/**
 * The label is drawn above the value. The supportive line is added only when its text is non-null,
 * so a card with no cap shows just two lines.
 */
@Composable
fun CampaignLabelValueItem(
    label: String,
    value: AnnotatedString,
    modifier: Modifier = Modifier,
    supportiveText: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini)
    ) {
        Text(
            text = label,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nanoBold
        )
        Text(
            text = value,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.small
        )
        supportiveText?.let {
            Text(
                text = it,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.nano
            )
        }
    }
}
