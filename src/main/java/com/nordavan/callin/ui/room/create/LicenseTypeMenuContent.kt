/*
 * Draws the license popup's rows, one PopupItem for each entry of a list held in Compose state.
 * Each row's click goes to the view model and to the shared flag that keeps the popup open.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.type.VideoLicenseType
import com.nordavan.callin.util.capitalize

/**
 * One popup row per license type; the selected mark compares against the type captured at
 * construction.
 */
internal class LicenseTypeMenuContent(
	private val licenseTypes: MutableState<List<VideoLicenseType>>,
	private val videoLicenseType: VideoLicenseType,
	private val licenseCount: Int,
	private val viewModel: CreateRoomViewModel,
	private val showLicenseOptions: MutableState<Boolean>
) {
	@Composable
	operator fun invoke(it: ColumnScope) {
		// The divider test uses the licenseCount passed in, not the list size. With a count of 3
		// and three types, indices 0 and 1 get a divider and index 2 does not.
		licenseTypes.value.forEachIndexed { index, type ->
			// Divider after every item but the last; selected item marked
			PopupItem(
				type.name.capitalize(),
				{
					// Picking a row stores the type, then closes the popup.
					viewModel.setVideoLicenseType(type)
					// Writing false to the same MutableState that the caller remembered makes the
					// popup close on the next recomposition.
					showLicenseOptions.value = false
				},
				index != licenseCount - 1,
				true,
				type == videoLicenseType
			)
		}
	}
}
