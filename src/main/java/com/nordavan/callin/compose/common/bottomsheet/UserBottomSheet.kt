/*
 * Shows a user-profile bottom sheet built in Compose, with a header row, three count columns, a
 * bio, an optional poor-connection box and one button per caller-supplied action item. Callers
 * build it through newInstance or showBottomSheet, which pack the request key, the action list and
 * the poor-connection flag into the fragment arguments. onCreateView reads these back and hands
 * them to UserInfoLayout. Taps on message, follow or an action button go through setResult, which
 * posts a fragment result under the stored request key and then dismisses the sheet.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.PoorConnectionBox
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.layouts.user.UserInfoRow
import com.nordavan.callin.compose.theme.CallinTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserBottomSheet : Hilt_UserBottomSheet() {

    companion object {

        /**
         * USER_SHEET_ACTION and ITEM_ACTION name the entries of the result Bundle built in
         * setResult; a listener reads the UserSheetActions value and the tapped item's text from
         * them.
         */
        const val USER_SHEET_ACTION = "user_sheet_action"
        const val ITEM_ACTION = "item_action"
        /**
         * These two are argument keys, written in newInstance and read back in onCreateView.
         */
        const val IS_POOR_CONNECTION = "is_poor_connection"
        const val USER_ACTION_ITEM_LIST = "user_action_item_list"

        /**
         * The request key is stored under the literal "request_key", and setResult reads it with
         * the same literal, so the two spellings must stay identical.
         */
        fun newInstance(
            requestKey: String,
            bottomSheetUserActionItemList: ArrayList<BottomSheetUserActionItem>? = null,
            isPoorConnection: Boolean = false,
        ): UserBottomSheet {
            val args = bundleOf(
                "request_key" to requestKey,
                IS_POOR_CONNECTION to isPoorConnection
            )
            // A null list is stored as null, comes back as null in onCreateView, and then no
            // action buttons are drawn.
            args.putParcelableArrayList(USER_ACTION_ITEM_LIST, bottomSheetUserActionItemList)

            // Fragment arguments are kept when the system recreates the fragment, so the list and
            // flag survive recreation.
            return UserBottomSheet().apply {
                arguments = args
            }
        }

        /**
         * [fragmentManager] is required from caller
         * [requestKey] key under which the result is delivered
         * [bottomSheetUserActionItemList] contains only actions user can take
         * [isPoorConnection] flag to show poor connection bars
         * [tag] optional fragment tag
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            bottomSheetUserActionItemList: ArrayList<BottomSheetUserActionItem>? = null,
            isPoorConnection: Boolean = false,
            tag: String = "UserBottomSheet"
        ): UserBottomSheet {
            // show commits the transaction asynchronously, so the returned sheet is not yet
            // attached when the caller gets it.
            val instance = newInstance(requestKey, bottomSheetUserActionItemList, isPoorConnection)
            instance.show(fragmentManager, tag)
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is ignored; the sheet's content is only the Compose view
        // built below.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            // When arguments are missing, the list is null and the flag falls back to false,
            // giving a sheet with no action buttons and no poor-connection box.
            val buttonActionItemList = arguments?.getParcelableArrayList<BottomSheetUserActionItem>(USER_ACTION_ITEM_LIST)
            val isPoorConnection = arguments?.getBoolean(IS_POOR_CONNECTION) ?: false
            UserInfoLayout(buttonActionItemList, isPoorConnection)
        }
    }

    @Composable
    private fun UserInfoLayout(
        buttonActionItemList: List<BottomSheetUserActionItem>?,
        isPoorConnection: Boolean = false
    ) {

        // This first lambda only calls dismiss, so closing the sheet this way posts no result.
        BottomSheetLayout(
            {
                dismiss()
            }
        ) {
            // The interop connection passes nested scroll events to the surrounding view-based
            // sheet, so scrolling this column works together with dragging the sheet.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingDefault,
                        vertical = CallinTheme.dimensions.paddingLarge
                    )
            ) {
                // The message and follow callbacks post MESSAGE_ACTION and FOLLOW_ACTION with a
                // null item, so ITEM_ACTION is null in those results.
                UserInfoRow(
                    username = "User name",
                    userHandle = "@userhandle",
                    {
                        setResult(UserSheetActions.MESSAGE_ACTION)
                    },
                    {
                        setResult(UserSheetActions.FOLLOW_ACTION)
                    },
                    false
                )
                // Three count-over-label columns sit side by side, spaced by paddingLarge; the
                // counts are fixed literals here.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = CallinTheme.dimensions.paddingDefault),
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingLarge),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    /** TODO: values should come from diff model */
                    Column {
                        Text(
                            text = "319",
                            color = CallinTheme.colors.onBackground,
                            style = CallinTheme.typography.miniBold
                        )
                        Text(
                            text = stringResource(R.string.followers),
                            modifier = Modifier
                                .padding(top = CallinTheme.dimensions.paddingMini),
                            color = CallinTheme.colors.ocean,
                            style = CallinTheme.typography.mini
                        )
                    }

                    Column {
                        Text(
                            text = "405",
                            color = CallinTheme.colors.onBackground,
                            style = CallinTheme.typography.miniBold
                        )
                        Text(
                            text = stringResource(R.string.following),
                            modifier = Modifier
                                .padding(top = CallinTheme.dimensions.paddingMini),
                            color = CallinTheme.colors.ocean,
                            style = CallinTheme.typography.mini
                        )
                    }

                    Column {
                        Text(
                            text = "9",
                            color = CallinTheme.colors.onBackground,
                            style = CallinTheme.typography.miniBold
                        )
                        Text(
                            text = stringResource(R.string.appearances),
                            modifier = Modifier
                                .padding(top = CallinTheme.dimensions.paddingMini),
                            color = CallinTheme.colors.ocean,
                            style = CallinTheme.typography.mini
                        )
                    }
                }

                Text(
                    text = "User bio/about. User to provide content about themselves.",
                    modifier = Modifier
                        .padding(vertical = CallinTheme.dimensions.paddingDefault),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.mini
                )
                // The box is drawn above the action buttons, across the full width.
                if (isPoorConnection) {
                    PoorConnectionBox(Modifier.fillMaxWidth())
                }
                // One full-width button is drawn per item, in list order. The result carries only
                // it.text, so two items with the same text, such as two "Block" entries, cannot be
                // told apart by the listener.
                buttonActionItemList?.forEach {
                    Button(
                        text = it.text,
                        {
                            setResult(
                                UserSheetActions.ITEM_ACTION,
                                it.text
                            )
                        },
                        Modifier
                            .padding(bottom = CallinTheme.dimensions.paddingDefault)
                            .fillMaxWidth(),
                        buttonType = it.buttonType,
                        buttonSize = it.buttonSize
                    )
                }
            }
        }
    }

    /**
     * Posts the action and the optional item text under the request key taken from the arguments.
     * If no key was stored, nothing is posted, but the sheet is still dismissed. The enum value
     * goes into the Bundle as a Serializable through bundleOf.
     */
    fun setResult(action: UserSheetActions, item: String? = null) {
        val requestKey = arguments?.getString("request_key")
        requestKey?.let {
            setFragmentResult(
                requestKey,
                bundleOf(
                    USER_SHEET_ACTION to action,
                    ITEM_ACTION to item
                ),
            )
        }
        // Dismissing after posting means every tap that reaches setResult closes the sheet,
        // whether or not a result was sent.
        dismiss()
    }
}
