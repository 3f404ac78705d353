/*
 * Shows a bottom sheet where the user picks one of three canvas media types (video, image/GIF or
 * sound) and returns the choice through the Fragment Result API. Callers open it with
 * showBottomSheet or newInstance, which store a caller-chosen request key in the fragment
 * arguments. The Compose layout draws a two-column grid of tiles. Tapping a tile calls setResult,
 * which posts a bundle under that key with the chosen type stored as CANVAS_MEDIA_TYPE, then
 * closes the sheet. The caller needs a result listener registered for the same key on the fragment
 * manager that showed the sheet.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.common.IconWithResource

@AndroidEntryPoint
class SelectMediaTypeBottomSheet : Hilt_SelectMediaTypeBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned here is the Compose host from getBottomSheetComposeView, not the view
        // that super.onCreateView returns.
        return getBottomSheetComposeView {
            SelectMediaTypeLayout()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun SelectMediaTypeLayout() {
        // Closing the sheet through the close icon or a dismiss request skips setResult, so
        // listeners get no result when the user cancels.
        BottomSheetLayout(
            onDismissRequest = { dismiss() },
            false,
            title = stringResource(id = R.string.select_media_type),
            showCloseIcon = true
        ) {
            // With maxItemsInEachRow = 2 and weight(1f) on each child, the three tiles fill two
            // equal columns: two tiles in the first row and one in the second.
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                maxItemsInEachRow = 2
            ) {
                SelectMediaTypeItem(
                    text = stringResource(id = R.string.video),
                    icon = R.drawable.ic_video,
                    onClick = { setResult(Utility.CanvasMediaType.VIDEO) },
                    modifier = Modifier.weight(1f)
                )
                SelectMediaTypeItem(
                    text = stringResource(id = R.string.image_gif),
                    icon = R.drawable.ic_update,
                    onClick = { setResult(Utility.CanvasMediaType.IMAGE) },
                    modifier = Modifier.weight(1f)
                )
                SelectMediaTypeItem(
                    text = stringResource(id = R.string.sound),
                    icon = R.drawable.icon_musicnote_alt,
                    onClick = { setResult(Utility.CanvasMediaType.SOUND) },
                    modifier = Modifier.weight(1f)
                )
                // Empty cell so the last item keeps the same width as the others in its row
                Box(modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * If the arguments or the request key are missing, no result is posted, but the sheet still
     * closes. The enum goes into the bundle as a Serializable, so the listener reads it back with
     * getSerializable under CANVAS_MEDIA_TYPE.
     */
    private fun setResult(canvasMediaType: Utility.CanvasMediaType) {
        arguments?.getString(ARG_REQUEST_KEY)?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf(CANVAS_MEDIA_TYPE to canvasMediaType))
        }
        dismiss()
    }

    companion object {

        private const val ARG_REQUEST_KEY = "request_key"
        const val CANVAS_MEDIA_TYPE = "canvas_media_type"

        /**
         * The request key lives in the arguments bundle, so it survives when the fragment manager
         * recreates the fragment, for example after a configuration change.
         */
        fun newInstance(
            requestKey: String,
        ): SelectMediaTypeBottomSheet {
            val args = bundleOf(
                ARG_REQUEST_KEY to requestKey,
            )
            return SelectMediaTypeBottomSheet().apply {
                arguments = args
            }
        }

        /**
         * Returns the shown instance. Showing a second sheet under the same default tag adds
         * another fragment; it does not replace the first.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "SelectMediaTypeBottomSheet",
        ): SelectMediaTypeBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }
}


/**
 * A tappable tile with an icon and a label centred in a column. Clipping comes before background
 * and clickable, so both the fill and the ripple follow the rounded shape. Padding comes after
 * clickable, so the whole tile, padding included, is the touch target.
 */
@Composable
fun SelectMediaTypeItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(
                if (isSystemInDarkTheme()) {
                    CallinTheme.colors.indigo
                } else {
                    CallinTheme.colors.cloud
                }
            )
            .clickable(onClick = onClick)
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(20.dp),
            tint = CallinTheme.colors.onSurface
        )
        Text(
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
            text = text,
            color = CallinTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.nanoBold
        )
    }
}
