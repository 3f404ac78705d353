/*
 * Shows a confirmation bottom sheet for deleting an audience submission and reports the choice
 * back to the caller. newInstance or showBottomSheet stores the request key, index and optional
 * video or sound data in the arguments. Only the positive button calls setResult, which reads them
 * back and publishes them with the DELETE action under the request key. Dismissing or pressing the
 * negative button closes the sheet without a result.
 */
package com.nordavan.callin.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.ConfirmationWithVerticalButtonsBottomSheetLayout
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteSubmissionBottomSheet : Hilt_DeleteSubmissionBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            DeleteSubmissionLayout()
        }
    }

    @Composable
    private fun DeleteSubmissionLayout() {

        val title = stringResource(R.string.delete_audience_submission_title)
        val primaryActionText = stringResource(R.string.delete)

        // Each callback is remembered with this fragment as its key, so recompositions reuse the
        // same lambda instances.
        ConfirmationWithVerticalButtonsBottomSheetLayout(
            onDismissRequest = remember(this) { { dismiss() } },
            title = title,
            onPositiveButtonClick = remember(this) {
                {
                    setResult(DeleteSubmissionActions.DELETE)
                }
            },
            onNegativeButtonClick = remember(this) { { dismiss() } },
            positiveButtonText = primaryActionText
        )
    }

    /**
     * The sheet is dismissed in every case, so if arguments or the request key are missing it just
     * closes with no result.
     */
    private fun setResult(action: DeleteSubmissionActions) {
        // This literal key must match the one written in newInstance. It is not a companion
        // constant and is not copied into the result.
        val requestKey = arguments?.getString("request_key")
        // This is null only when there are no arguments. If arguments exist but hold no index,
        // getInt falls back to 0.
        val index = arguments?.getInt(INDEX)
        val canvasMediaVideoData = arguments?.getParcelable<CanvasMediaVideoData?>(
            CANVAS_MEDIA_VIDEO_DATA
        )
        val canvasMediaSoundData = arguments?.getParcelable<CanvasMediaSoundData?>(
            CANVAS_MEDIA_SOUND_DATA
        )
        if (requestKey != null) {
            // The listener must be registered on the parent fragment manager with the same key.
            // Either media entry may be null.
            setFragmentResult(
                requestKey, bundleOf(
                    DELETE_SUBMISSION_ACTION to action,
                    INDEX to index,
                    CANVAS_MEDIA_VIDEO_DATA to canvasMediaVideoData,
                    CANVAS_MEDIA_SOUND_DATA to canvasMediaSoundData
                )
            )
        }
        dismiss()
    }

    companion object {
        /**
         * These keys are shared by the arguments bundle and the result bundle, so receivers read
         * the result with the same constants.
         */
        const val DELETE_SUBMISSION_ACTION = "delete_submission_action"
        const val INDEX = "index"
        const val CANVAS_MEDIA_VIDEO_DATA = "canvas_media_video_data"
        const val CANVAS_MEDIA_SOUND_DATA = "canvas_media_sound_data"

        /**
         * The inputs are kept in arguments rather than fields, so setResult can still read them
         * after the fragment is recreated.
         */
        fun newInstance(
            requestKey: String,
            index: Int,
            canvasMediaVideoData: CanvasMediaVideoData?,
            canvasMediaSoundData: CanvasMediaSoundData?
        ): DeleteSubmissionBottomSheet {
            val bundle = bundleOf(
                "request_key" to requestKey,
                INDEX to index,
                CANVAS_MEDIA_VIDEO_DATA to canvasMediaVideoData,
                CANVAS_MEDIA_SOUND_DATA to canvasMediaSoundData
            )
            return DeleteSubmissionBottomSheet().apply {
                arguments = bundle
            }
        }

        /**
         * The returned sheet is already shown under tag, which defaults to the class name.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            index: Int,
            canvasMediaVideoData: CanvasMediaVideoData?,
            canvasMediaSoundData: CanvasMediaSoundData?,
            tag: String = "DeleteSubmissionBottomSheet"
        ): DeleteSubmissionBottomSheet {
            val bottomSheet = newInstance(
                requestKey = requestKey,
                index = index,
                canvasMediaVideoData = canvasMediaVideoData,
                canvasMediaSoundData = canvasMediaSoundData
            )
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }
}
