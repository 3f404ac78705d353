/*
 * Shows a Compose bottom sheet with a title, a scrolling description and one closing button, all
 * taken from the fragment's arguments. Callers go through showBottomSheet or newInstance, which
 * pack the request key, title and description into a Bundle under the companion's keys.
 * onCreateView reads the title and description back when the sheet composes. Both the sheet
 * layout's dismiss request and the button end in dismiss(), and nothing in this class sends a
 * result back.
 */
package com.nordavan.callin.compose.common.bottomsheet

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Constants.REQUEST_KEY
import dagger.hilt.android.AndroidEntryPoint

/**
 * A title and an explanation, closed with its button or by dragging it away.
 */
@AndroidEntryPoint
class InfoBottomSheet : Hilt_InfoBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call's returned view is not used; the Compose view built below is what the
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // Arguments are read inside the composable content, so they come from the Bundle that
            // newInstance set, which also survives recreation.
            val title = arguments?.getString(TITLE)
            val description = arguments?.getString(DESCRIPTION)
            // If either string is missing, for example a sheet built without newInstance, nothing
            // is composed and the sheet stays empty.
            if (title != null && description != null) {
                InfoLayout(title, description)
            }
        }
    }

    @Composable
    private fun InfoLayout(title: String, description: String) {
        BottomSheetLayout(
            onDismissRequest = { dismiss() },
            title = title
        ) {
            // The nested-scroll interop connection lets a long description scroll inside the
            // column before a drag moves the sheet itself.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge
                    )
            ) {
                Text(
                    text = description,
                    color = CallinTheme.colors.ocean,
                    style = CallinTheme.typography.small
                )
                // The button sits inside the scrolling column, so with a long description it
                // scrolls along with the text instead of staying pinned.
                Button(
                    text = stringResource(R.string.got_it),
                    onClick = { dismiss() },
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth(),
                    buttonType = ButtonType.TERTIARY,
                    buttonSize = ButtonSize.MEDIUM
                )
            }
        }
    }

    companion object {
        const val TITLE = "title"
        const val DESCRIPTION = "description"

        /**
         * REQUEST_KEY is stored next to TITLE and DESCRIPTION, but this class reads back only the
         * last two.
         */
        fun newInstance(requestKey: String, title: String, description: String) =
            InfoBottomSheet().apply {
                arguments = bundleOf(
                    REQUEST_KEY to requestKey,
                    TITLE to title,
                    DESCRIPTION to description
                )
            }

        /**
         * Creates and shows the sheet in one step and returns it. Nothing here checks whether a
         * sheet with the same tag is already showing, so two calls add two sheets.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            title: String,
            description: String,
            tag: String = "InfoBottomSheet"
        ): InfoBottomSheet {
            return newInstance(requestKey, title, description).apply {
                show(fragmentManager, tag)
            }
        }
    }
}
