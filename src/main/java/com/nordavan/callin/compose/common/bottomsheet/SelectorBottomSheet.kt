/*
 * Shows a list of items from which the user picks one, then reports the choice back through the
 * Fragment Result API. showBottomSheet and newInstance put a request key, a title, a button label
 * and a parcelable item list into the arguments bundle. onCreateView reads them back and renders
 * BottomSheetSelector, where the current selection is held in Compose state. Pressing the button
 * calls setResult, which posts the action and the chosen item under the request key and then
 * dismisses the sheet.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Constants.REQUEST_KEY
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectorBottomSheet: Hilt_SelectorBottomSheet() {

    @Composable
    private fun BottomSheetSelector(
        title: String,
        bottomSheetSelectionItemList: List<BottomSheetSelectionItem>,
        primaryAction: String,
    ) {
        // A state copy of the items, so check marks can change without touching the caller's list;
        // remember has no keys, so a different list passed on recomposition is ignored.
        var itemList by remember { mutableStateOf(bottomSheetSelectionItemList) }
        // Starts at the first item flagged checked, or -1 when no item is flagged, which is the
        // "nothing selected" value tested below.
        var checkedItemIndex by
            remember { mutableStateOf(bottomSheetSelectionItemList.indexOfFirst { it.checked }) }

        BottomSheetLayout(
            onDismissRequest = { dismiss() }
        ) {
            Column(
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingDefault,
                    end = CallinTheme.dimensions.paddingDefault,
                    bottom = CallinTheme.dimensions.paddingLarge,
                    top = 40.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        top = CallinTheme.dimensions.paddingDefault,
                        bottom = CallinTheme.dimensions.paddingSmall,
                    ),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.mini,
                )

                LazyColumn {
                    // Every row but the last gets a divider; with three items, rows 0 and 1 show
                    // one.
                    itemsIndexed(itemList) { index, item ->
                        BottomSheetSelectionItem(
                            selected = item.checked,
                            onSelectionChange = {
                                if (it) {
                                    // Only a true selection is acted on. Tapping C in [A checked,
                                    // B, C] clears index 0, checks index 2 and stores a new list.
                                    // Assigning a new list, rather than editing in place, is what
                                    // changes the state and redraws the rows.
                                    val tempItemList = itemList.toMutableList()
                                    if (checkedItemIndex != -1) {
                                        tempItemList[checkedItemIndex] =
                                            tempItemList[checkedItemIndex].copy(checked = false)
                                    }
                                    tempItemList[index] = tempItemList[index].copy(checked = true)
                                    itemList = tempItemList
                                    checkedItemIndex = index
                                }
                            },
                            label = item.title,
                            description = item.description,
                            showDivider = index != itemList.size - 1
                        )
                    }
                    item {
                        Button(
                            text = primaryAction,
                            onClick = {
                                setResult(
                                    action = SelectorSheetActions.PRIMARY_ACTION,
                                    selectedItem = if (checkedItemIndex != -1) {
                                        // Reads from the argument list, not from itemList, so the
                                        // returned item keeps its original checked flag; the
                                        // indexes match because both lists have the same length.
                                        bottomSheetSelectionItemList[checkedItemIndex]
                                    } else null
                                )
                            },
                            modifier = Modifier.padding(top = 40.dp).fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilt from the arguments each time the view is created; only the selection state lives in
     * Compose.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view from super is ignored; the compose view below is what gets shown.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            val title = arguments?.getString(TITLE)
            val primaryAction = arguments?.getString(PRIMARY_ACTION)
            val bottomSheetSelectionItemList =
                arguments?.getParcelableArrayList<BottomSheetSelectionItem>(SELECTOR_ITEM_LIST)
            // If any argument is missing, the sheet opens with no content and no button.
            if (title != null && primaryAction != null && bottomSheetSelectionItemList != null) {
                BottomSheetSelector(
                    title,
                    bottomSheetSelectionItemList,
                    primaryAction,
                )
            }
        }
    }

    internal fun setResult(
        action: SelectorSheetActions,
        selectedItem: BottomSheetSelectionItem?,
    ) {
        // With no request key, nothing is posted, but the sheet is still dismissed.
        arguments?.getString(REQUEST_KEY)?.let {
            setFragmentResult(
                it,
                bundleOf(
                    SELECTOR_SHEET_ACTION to action,
                    SELECTED_ITEM to selectedItem,
                )
            )
        }
        dismiss()
    }

    companion object {
        const val TITLE = "title"
        const val PRIMARY_ACTION = "primary_action"
        const val SELECTOR_ITEM_LIST = "selector_item_list"

        /**
         * Keys of the result bundle; a listener registered for the request key reads the action
         * and the nullable item with them.
         */
        const val SELECTOR_SHEET_ACTION = "selector_sheet_action"
        const val SELECTED_ITEM = "selected_item"

        fun newInstance(
            requestKey: String,
            title: String,
            primaryAction: String,
            bottomSheetSelectionItemList: ArrayList<BottomSheetSelectionItem>
        ): SelectorBottomSheet {
            val args = bundleOf(
                REQUEST_KEY to requestKey,
                TITLE to title,
                PRIMARY_ACTION to primaryAction
            )
            // Stored as a parcelable list so that getParcelableArrayList in onCreateView can read
            // it back under the same key.
            args.putParcelableArrayList(SELECTOR_ITEM_LIST, bottomSheetSelectionItemList)
            return SelectorBottomSheet().apply {
                arguments = args
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            title: String,
            primaryAction: String,
            bottomSheetSelectionItemList: ArrayList<BottomSheetSelectionItem>,
            tag: String = "SelectorBottomSheet"
        ): SelectorBottomSheet {
            // Builds the sheet through newInstance, so both entry points produce the same
            // arguments bundle.
            return newInstance(
                requestKey,
                title,
                primaryAction,
                bottomSheetSelectionItemList
            ).apply {
                // Adds the sheet to the given manager under the tag; the returned instance is the
                // one being shown.
                show(fragmentManager, tag)
            }
        }
    }
}
