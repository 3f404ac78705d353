/*
 * Demonstrates the app's bottom sheet components from one screen. The fragment hosts a Compose
 * tree whose BottomSheet composable lets the user pick a BottomSheetType from a dropdown and press
 * a button. The button maps the chosen type to one of five callbacks passed in from the fragment.
 * Each callback builds fixed sample content and opens the matching sheet through that sheet's
 * showBottomSheet, always on the fragment's childFragmentManager. The back icon pops the
 * navigation back stack.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.bottomsheet.ActionsBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetActionItem
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetSelectionItem
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetUserActionItem
import com.nordavan.callin.compose.common.bottomsheet.FeatureIntroBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.ParticipantsBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.SelectorBottomSheet
import com.nordavan.callin.compose.common.bottomsheet.TagItem
import com.nordavan.callin.compose.common.bottomsheet.UserBottomSheet
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.tag.TagType
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Owns the sheet keys and the functions that build sample items and open each sheet; the
 * composable below reaches them only through lambdas.
 */
class BottomSheetFragment : Fragment() {

    /**
     * Keys passed with the fragment manager to each showBottomSheet call.
     */
    private val actionsSheetKey = "actions_key"
    private val featureIntroSheetKey = "feature_intro_key"
    private val userSheetKey = "user_sheet_key"
    private val participantsSheetKey = "participants_sheet_key"

    /**
     * Builds the UI in Compose instead of inflating a layout, so inflater, container and
     * savedInstanceState go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the returned root view, and setContent supplies its composition.
        return ComposeView(requireContext()).apply {
            setContent {
                CallinTheme {
                    // findNavController here runs on the ComposeView, the receiver of apply, and
                    // finds the controller by walking up the view hierarchy. The five lambdas
                    // adapt the private show functions to the parameter shapes BottomSheet
                    // expects; the user-sheet lambda passes its two flags through in the same
                    // order.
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

    /**
     * Opens an actions sheet with four sample rows: plain ones, one carrying a tag and one with a
     * description.
     */
    private fun showActionsSheet() {
        val item1 = BottomSheetActionItem(
            label = "Item 1",
            icon = R.drawable.ic_home
        )
        // Tag attached only to the second row.
        val tag = TagItem(
            "Tag",
            TagType.HIGHLIGHT,
            null
        )
        val item2 = BottomSheetActionItem(
            label = "Item 2",
            icon = R.drawable.ic_home,
            tagItem = tag
        )
        val item3 = BottomSheetActionItem(
            label = "Item 3",
            description = "Item Description",
            icon = R.drawable.ic_home
        )
        val item4 = BottomSheetActionItem(
            label = "Item 4",
            icon = R.drawable.ic_home
        )

        ActionsBottomSheet.showBottomSheet(
            childFragmentManager,
            actionsSheetKey,
            arrayListOf(item1, item2, item3, item4)
        )
    }

    /**
     * isBetaFeature is the only value that varies: FEATURE_INTRO passes false and
     * FEATURE_INTRO_BETA passes true; icon, title, text and button label are fixed.
     */
    private fun showFeatureIntroSheet(isBetaFeature: Boolean) {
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

    /**
     * Opens a selector sheet with two sample options, a description line and a button label.
     */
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

    /**
     * actionItems stays null unless showActions is true, so the plain and poor-connection variants
     * pass null. Example: USER_WITH_ACTIONS calls this with (false, true), giving a list of two
     * action buttons and isPoorConnection false.
     */
    private fun showUserSheet(isPoorConnection: Boolean, showActions: Boolean) {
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

    /**
     * Builds no sample data; the sheet receives only the manager and its key.
     */
    private fun showParticipantsSheet() {
        ParticipantsBottomSheet.showBottomSheet(
            childFragmentManager,
            participantsSheetKey
        )
    }
}

/**
 * The opt-in is needed because ExposedDropdownMenuBox is experimental in Material3. Navigation and
 * sheet opening arrive as parameters, so this composable never touches the fragment directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    controller: NavController,
    showActionsSheet: () -> Unit,
    showFeatureIntroSheet: (Boolean) -> Unit,
    showSelectorSheet: () -> Unit,
    showUserSheet: (Boolean, Boolean) -> Unit,
    showParticipantsSheet: () -> Unit,
) {
    // ScaffoldLayout hands its content padding to the content lambda as it, applied below.
    ScaffoldLayout(
        title = "Bottom Sheet",
        onNavigationIconClick = {
            controller.popBackStack()
        }
    ) {
        // verticalScroll comes before padding(it), so the scaffold padding sits inside the
        // scrolled content and scrolls with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(it)
                .padding(vertical = CallinTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // mapOf keeps insertion order, so the menu lists titles in this order. Each of the
            // eight enum constants appears exactly once as a value, which lets the text field find
            // a title by reverse lookup.
            val bottomSheetsList: Map<String, BottomSheetType> = mapOf(
                "Bottom Sheet With Actions" to BottomSheetType.ACTIONS,
                "Bottom Sheet Feature Intro" to BottomSheetType.FEATURE_INTRO,
                "Bottom Sheet Feature Intro (BETA)" to BottomSheetType.FEATURE_INTRO_BETA,
                "Bottom Sheet With Selection" to BottomSheetType.SELECTION,
                "Bottom Sheet User" to BottomSheetType.USER,
                "Bottom Sheet User (Poor connection)" to BottomSheetType.USER_POOR_CONNECTION,
                "Bottom Sheet User (With Actions)" to BottomSheetType.USER_WITH_ACTIONS,
                "Bottom Sheet Participants" to BottomSheetType.PARTICIPANTS,
            )

            // remember keeps the menu flag and chosen type across recompositions but not across
            // configuration changes. The selection starts at ACTIONS.
            var expanded by remember { mutableStateOf(false) }
            var bottomSheetType by remember { mutableStateOf(BottomSheetType.ACTIONS) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CallinTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onExpandedChange flips the flag, so tapping the anchor toggles the menu open and
                // shut.
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = !expanded }
                ) {
                    // menuAnchor makes this field the menu's anchor. It is read-only with an empty
                    // onValueChange, so its text changes only through a menu selection.
                    TextField(
                        modifier = Modifier.menuAnchor(),
                        value = TextFieldValue(text = bottomSheetsList.filterValues {
                            // Reverse lookup of the title: filterValues keeps entries whose value
                            // equals bottomSheetType, and the first key is shown. Example:
                            // USER_POOR_CONNECTION yields "Bottom Sheet User (Poor connection)".
                            bottomSheetType == it
                        }.keys.firstOrNull().toString()),
                        readOnly = true,
                        onValueChange = {},
                        labelText = "Bottom Sheet Type",
                        trailingIcon = if (expanded) {
                            // Arrow points up while the menu is open and down while it is closed.
                            R.drawable.ic_arrow_up
                        } else {
                            R.drawable.ic_arrow_down
                        }
                    )
                    // exposedDropdownSize matches the menu width to the anchor field. Dismissing,
                    // for instance by tapping outside, closes the menu without changing the type.
                    DropdownMenu(
                        modifier = Modifier
                            .background(CallinTheme.colors.background)
                            .exposedDropdownSize(),
                        expanded = expanded,
                        onDismissRequest = {
                            expanded = false
                        }
                    ) {
                        // Each item looks its own title up in the map on click, stores the type
                        // and closes the menu; the state change recomposes the text field with the
                        // new title.
                        bottomSheetsList.forEach { (title, _) ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = title,
                                        color = CallinTheme.colors.onBackground,
                                        style = CallinTheme.typography.mini
                                    )
                                },
                                onClick = {
                                    bottomSheetsList[title]?.let { bottomSheetType = it }
                                    expanded = false
                                }
                            )
                        }
                    }
                }
            }

            Separator(Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault))

            // The type is read at click time, so the latest selection decides which sheet opens.
            // Several types share a callback with different arguments: both feature intro types
            // call showFeatureIntroSheet, and the three user types call
            // showUserSheet(isPoorConnection, showActions).
            Button(
                text = "Show Bottom Sheet",
                onClick = {
                    when (bottomSheetType) {
                        BottomSheetType.ACTIONS -> {
                            showActionsSheet()
                        }

                        BottomSheetType.FEATURE_INTRO -> {
                            showFeatureIntroSheet(false)
                        }

                        BottomSheetType.FEATURE_INTRO_BETA -> {
                            showFeatureIntroSheet(true)
                        }

                        BottomSheetType.SELECTION -> {
                            showSelectorSheet()
                        }

                        BottomSheetType.USER -> {
                            // USER: normal connection, no action buttons.
                            showUserSheet(false, false)
                        }

                        BottomSheetType.USER_POOR_CONNECTION -> {
                            // Poor-connection variant, still without action buttons.
                            showUserSheet(true, false)
                        }

                        BottomSheetType.USER_WITH_ACTIONS -> {
                            // Only this variant asks for the two sample action buttons.
                            showUserSheet(false, true)
                        }

                        BottomSheetType.PARTICIPANTS -> {
                            showParticipantsSheet()
                        }

                        else -> {}
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                buttonSize = ButtonSize.LARGE,
            )
        }
    }
}
