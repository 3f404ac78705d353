package com.nordavan.callin.ui.auth.platforms

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpActions
import com.nordavan.callin.ui.auth.rtmp.RTMPData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConnectPlatformsFragment : Hilt_ConnectPlatformsFragment() {

    private val viewModel: ConnectPlatformsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val customRtmpSheetKey = "custom_rtmp_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is activity-scoped, so a recreated fragment reuses platforms already
        // loaded and only fetches when none are held yet.
        if (viewModel.platformListResponse.value.toData() == null) {
            viewModel.platforms()
        }

        // Results posted by the custom RTMP bottom sheet
        childFragmentManager.setFragmentResultListener(
            customRtmpSheetKey,
            this
        ) { _, bundle ->
            val action = bundle.getSerializable(
                "custom_rtmp_action"
            ) as CustomRtmpActions?

            val result = bundle.getParcelable<Parcelable>(
                "rtmp_data"
            ) as? RTMPData

            val error = bundle.getParcelable<Parcelable>(
                "error"
            ) as? UIText

            // A missing action, or a result or error of the wrong type (the as? casts yield null),
            // is ignored and the view model is left unchanged.
            if (action != null) {
                when (action) {
                    CustomRtmpActions.CREATE_SUCCESS -> {
                        if (result != null) {
                            viewModel.addCustomRtmpToPlatformList(result)
                        }
                    }
                    CustomRtmpActions.ERROR -> {
                        if (error != null) {
                            viewModel.setErrorUIText(error)
                        }
                    }
                    else -> { }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeView {
            ConnectPlatformsScreen(
                navController = findNavController(),
                viewModel = viewModel,
                mainViewModel = mainViewModel,
                showCustomRtmpDialog = {
                    showCustomRtmpSheet()
                }
            )
        }
    }

    /**
     * The sheet goes on childFragmentManager with the same key as the listener set in onCreate.
     * Otherwise its results would not reach that listener.
     */
    private fun showCustomRtmpSheet() {
        CustomRTMPBottomSheet.showBottomSheet(
            childFragmentManager,
            customRtmpSheetKey,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so the sign-in event subscription is cancelled here
        // rather than left running.
        viewModel.cancelPlatformSignInEventSubscription()
    }
}
