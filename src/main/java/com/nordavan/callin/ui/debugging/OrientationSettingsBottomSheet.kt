/*
 * Shows a bottom sheet dialog with three screen orientation choices and saves the chosen one to
 * the injected AppPreferences. Callers open it through showBottomSheet, which builds the fragment
 * with a request key argument and shows it under a tag. onCreateView builds the Compose content.
 * Each option launches the save on the view lifecycle scope and then dismisses the sheet straight
 * away, without waiting for the save to finish.
 */
package com.nordavan.callin.ui.debugging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetActionRounded
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.AppPreferences
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrientationSettingsBottomSheet : Hilt_OrientationSettingsBottomSheet() {

    /**
     * Hilt fills this field before the view is created, so the composable in onCreateView can read
     * it.
     */
    @Inject
    lateinit var preferences: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass call runs for its side effects only; its returned view is dropped, and
        // the Compose view is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            OrientationSettingsLayout(preferences)
         }
    }

    @Composable
    private fun OrientationSettingsLayout(preferences: AppPreferences) {
        BottomSheetLayout(onDismissRequest = { dismiss() }, false) {
            // nestedScroll comes before verticalScroll so the column's scroll deltas reach the
            // View-based sheet parent, letting content scrolling and sheet dragging work together.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(CallinTheme.dimensions.paddingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The three options differ only in the saved setting, the icon and the tint.
                BottomSheetActionRounded(
                    label = Utility.ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE.displayName,
                    onClick = {
                        viewLifecycleScope().launch {
                            // The save runs inside a coroutine, so it may still be pending when
                            // dismiss runs on the next line.
                            preferences.saveOrientationSetting(Utility.ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE)
                        }
                        dismiss()
                    },
                    icon = R.drawable.ic_landscape_orientation
                )
                BottomSheetActionRounded(
                    label = Utility.ORIENTATION_SETTING.PORTRAIT.displayName,
                    onClick = {
                        viewLifecycleScope().launch {
                            preferences.saveOrientationSetting(Utility.ORIENTATION_SETTING.PORTRAIT)
                        }
                        dismiss()
                    },
                    icon = R.drawable.ic_portrait_orientation
                )
                // Only this option passes iconTint, set to Color.Unspecified rather than the
                // default.
                BottomSheetActionRounded(
                    label = Utility.ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY.displayName,
                    onClick = {
                        viewLifecycleScope().launch {
                            preferences.saveOrientationSetting(Utility.ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY)
                        }
                        dismiss()
                    },
                    icon = R.drawable.ic_live,
                    iconTint = Color.Unspecified
                )
            }
        }
    }

     companion object {
        const val ORIENTATION_ACTION = "live_room_options_action"

        /**
         * The request key goes into the fragment arguments under "request_key", which Android
         * keeps when the fragment is recreated.
         */
        fun newInstance(requestKey: String) = OrientationSettingsBottomSheet().apply {
            arguments = bundleOf("request_key" to requestKey)
        }

        /**
         * The default tag lets callers find the shown sheet through the FragmentManager.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "OrientationSettingsBottomSheet"
        ): OrientationSettingsBottomSheet {
            val dialogFragment = newInstance(requestKey)
            // show commits a transaction that adds the dialog fragment, and the same instance is
            // returned to the caller.
            dialogFragment.show(fragmentManager, tag)
            return dialogFragment
        }
    }
}
