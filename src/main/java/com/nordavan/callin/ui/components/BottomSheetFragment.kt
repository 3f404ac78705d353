package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ActionsBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetActionItem
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetSelectionItem
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetUserActionItem
import com.nordavan.callin.compose.common.bottomsheet.FeatureIntroBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.ParticipantsBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.SelectorBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.TagItem
import com.nordavan.callin.compose.common.bottomsheet.UserBottomSheet
import com.nordavan.callin.compose.common.tag.TagType
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Each lambda passed to BottomSheet opens one kind of sheet with fixed sample content. The lambdas
 * are positional, so their order must match BottomSheet's parameters.
 */
class BottomSheetFragment : Fragment() {

    /**
     * Key handed to each showBottomSheet call. The user, participants and feature intro sheets
     * each have their own.
     */
    private val actionsSheetKey = "actions_key"
    private val featureIntroSheetKey = "feature_intro_key"
    private val userSheetKey = "user_sheet_key"
    private val participantsSheetKey = "participants_sheet_key"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CallinTheme {
                    // Here `this` is the ComposeView, so the nav controller is looked up through
                    // the view hierarchy. Composition starts only after the view is attached, so
                    // the lookup can succeed.
                    BottomSheet(
                        this.findNavController(),
                        { showActionsSheet() },
                        { showFeatureIntroSheet(it) },
                        { showSelectorSheet() },
                        { isPoorConnection, showActions ->
                            showUserSheet(
                                isPoorConnection,
                                showActions
                            )
                        },
                        { showParticipantsSheet() }
                    )
                }
            }
        }
    }

    private fun showActionsSheet() {
        val item1 = BottomSheetActionItem(
            text = "Item 1",
            icon = R.drawable.ic_home
        )
        val tag = TagItem(
            "Tag",
            TagType.HIGHLIGHT,
            null
        )
        val item2 = BottomSheetActionItem(
            text = "Item 2",
            icon = R.drawable.ic_home,
            tagItem = tag
        )
        val item3 = BottomSheetActionItem(
            text = "Item 3",
            description = "Item Description",
            icon = R.drawable.ic_home,
            isRedText = true
        )
        val item4 = BottomSheetActionItem(
            text = "Item 4",
            icon = R.drawable.ic_home
        )

        // childFragmentManager ties the sheet to this fragment, so it is destroyed along with it.
        ActionsBottomSheet.showBottomSheet(
            childFragmentManager,
            actionsSheetKey,
            arrayListOf(item1, item2, item3, item4)
        )
    }

    private fun showFeatureIntroSheet(isBetaFeature: Boolean) {
        // isBetaFeature is passed through unchanged; the rest of the content is fixed.
        FeatureIntroBottomSheet.showBottomSheet(
            childFragmentManager,
            featureIntroSheetKey,
            R.drawable.ic_home,
            "Title",
            "Description about the feature. Only use this format for items that requires walkthrough and/or explanation.",
            "Button",
            isBetaFeature
        )
    }

    private fun showSelectorSheet() {
        val item1 = BottomSheetSelectionItem(
            "Item 1",
            "Item 1 Description",
            false
        )

        val item2 = BottomSheetSelectionItem(
            "Item 2",
            "Item 2 Description",
            false
        )

        SelectorBottomSheet.showBottomSheet(
            childFragmentManager,
            actionsSheetKey,
            "Description about the selections",
            "Button",
            arrayListOf(item1, item2)
        )
    }

    private fun showUserSheet(isPoorConnection: Boolean, showActions: Boolean) {
        // Stays null when showActions is false, so the sheet receives null rather than an empty
        // list.
        var actionItems: ArrayList<BottomSheetUserActionItem>? = null
        if (showActions) {
            val action1 = BottomSheetUserActionItem(
                text = "Button 1",
                icon = R.drawable.ic_add
            )
            val action2 = BottomSheetUserActionItem(
                text = "Button 2",
                icon = R.drawable.ic_add
            )
            actionItems = arrayListOf(action1, action2)
        }

        UserBottomSheet.showBottomSheet(
            childFragmentManager,
            userSheetKey,
            actionItems,
            isPoorConnection
        )
    }

    private fun showParticipantsSheet() {
        ParticipantsBottomSheet.showBottomSheet(
            childFragmentManager,
            participantsSheetKey
        )
    }
}
