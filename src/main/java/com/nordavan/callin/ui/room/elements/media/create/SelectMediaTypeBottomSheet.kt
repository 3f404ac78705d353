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

@AndroidEntryPoint
class SelectMediaTypeBottomSheet : Hilt_SelectMediaTypeBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            SelectMediaTypeLayout()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun SelectMediaTypeLayout() {
        BottomSheetLayout(
            onDismiss = { dismiss() },
            false,
            title = stringResource(id = R.string.select_media_type),
            showCloseButton = true
        ) {
            // Two items per row with equal weights makes a 2×2 grid: video and image on the first
            // row, sound and an empty cell on the second.
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                maxItemsInEachRow = 2
            ) {
                SelectMediaTypeItem(
                    title = stringResource(id = R.string.video),
                    resId = R.drawable.ic_video,
                    onClick = { setResult(Utility.CanvasMediaType.VIDEO) },
                    modifier = Modifier.weight(1f)
                )
                SelectMediaTypeItem(
                    title = stringResource(id = R.string.image_gif),
                    resId = R.drawable.ic_update,
                    onClick = { setResult(Utility.CanvasMediaType.IMAGE) },
                    modifier = Modifier.weight(1f)
                )
                SelectMediaTypeItem(
                    title = stringResource(id = R.string.sound),
                    resId = R.drawable.icon_musicnote_alt,
                    onClick = { setResult(Utility.CanvasMediaType.SOUND) },
                    modifier = Modifier.weight(1f)
                )
                // Empty cell so the last item keeps the same width as the others in its row
                Box(modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * The result goes out only when the sheet was built with a request key; the sheet is dismissed
     * either way, so a sheet built without one just closes without reporting a choice.
     */
    private fun setResult(canvasMediaType: Utility.CanvasMediaType) {
        // An enum is Serializable, so bundleOf stores it as a Serializable and the listener must
        // read it back the same way and cast it to CanvasMediaType.
        arguments?.getString(ARG_REQUEST_KEY)?.let { requestKey ->
            setFragmentResult(requestKey, bundleOf(CANVAS_MEDIA_TYPE to canvasMediaType))
        }
        dismiss()
    }

    companion object {

        private const val ARG_REQUEST_KEY = "request_key"
        const val CANVAS_MEDIA_TYPE = "canvas_media_type"

        fun newInstance(
            requestKey: String,
        ): SelectMediaTypeBottomSheet {
            // The key is kept in the arguments, which the fragment keeps across recreation, so the
            // choice still reaches the right listener afterwards.
            val args = bundleOf(
                ARG_REQUEST_KEY to requestKey,
            )
            return SelectMediaTypeBottomSheet().apply {
                arguments = args
            }
        }

        /**
         * The sheet is returned so a caller can keep a handle on it after it is shown.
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
