/*
 * Shows a list of actions in a bottom sheet and hands the tapped action back to the caller through
 * the fragment result API. A caller uses showBottomSheet or newInstance, which store a request key
 * and the item list in the fragment's arguments. onCreateView reads the list back and renders one
 * row per item. A tap sends the action type and the item under the request key, then dismisses the
 * sheet, so the caller must listen on that same key.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.compose.common.tag.TagDefault
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Constants.REQUEST_KEY
import dagger.hilt.android.AndroidEntryPoint

/**
 * List of actions; a tap reports the tapped item through the fragment result API and closes the
 * sheet.
 */
@AndroidEntryPoint
class ActionsBottomSheet : Hilt_ActionsBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value returned by super is dropped; the view comes from getBottomSheetComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            val actionItemList =
                arguments?.getParcelableArrayList<BottomSheetActionItem>(ACTION_ITEM_LIST)
            if (actionItemList != null) {
                ActionsLayout(actionItemList)
            }
        }
    }

    @Composable
    private fun ActionsLayout(actionItemList: List<BottomSheetActionItem>) {
        BottomSheetLayout(
            onDismissRequest = { dismiss() }
        ) {
            LazyColumn(modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault)) {
                items(actionItemList) { item ->
                    BottomSheetAction(
                        label = item.label,
                        icon = item.icon,
                        description = item.description,
                        tag = item.tagItem?.let { tagItem ->
                            {
                                TagDefault(
                                    text = tagItem.text,
                                    icon = tagItem.icon,
                                    tagType = tagItem.tagType
                                )
                            }
                        },
                        showDivider = item.showDivider,
                        onClick = { setResult(ActionsSheetActions.ITEM_CLICK, item) }
                    )
                }
            }
        }
    }

    /**
     * Without a request key no result is delivered, but the sheet is still dismissed.
     */
    fun setResult(action: ActionsSheetActions, item: BottomSheetActionItem) {
        arguments?.getString(REQUEST_KEY)?.let {
            // The listener reads the action under ACTIONS_SHEET_ACTION and the item under
            // SELECTED_ITEM.
            setFragmentResult(
                it,
                bundleOf(
                    ACTIONS_SHEET_ACTION to action,
                    SELECTED_ITEM to item
                )
            )
        }
        dismiss()
    }

    companion object {
        /**
         * These keys are shared by the arguments and the result bundle, so listeners must use the
         * same strings.
         */
        const val ACTION_ITEM_LIST = "action_item_list"
        const val ACTIONS_SHEET_ACTION = "actions_sheet_action"
        const val SELECTED_ITEM = "selected_item"

        fun newInstance(
            requestKey: String,
            actionItemList: ArrayList<BottomSheetActionItem>
        ): ActionsBottomSheet {
            val args = bundleOf(REQUEST_KEY to requestKey)
            // Added separately so getParcelableArrayList can read the list back.
            args.putParcelableArrayList(ACTION_ITEM_LIST, actionItemList)
            return ActionsBottomSheet().apply {
                arguments = args
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            actionItemList: ArrayList<BottomSheetActionItem>,
            tag: String = "ActionsBottomSheet"
        ): ActionsBottomSheet {
            // show commits the fragment transaction without waiting, so the sheet may not yet be
            // attached when this returns.
            return newInstance(requestKey, actionItemList).apply {
                show(fragmentManager, tag)
            }
        }
    }
}
