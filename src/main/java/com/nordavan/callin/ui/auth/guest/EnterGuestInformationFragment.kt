package com.nordavan.callin.ui.auth.guest

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.compose.common.bottomsheet.AspectRatio
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifActions
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifBottomSheet
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel
import com.nordavan.callin.util.setPreviousScreenPop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnterGuestInformationFragment : Hilt_EnterGuestInformationFragment() {

    private val viewModel: EnterGuestInformationViewModel by viewModels()
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val args: EnterGuestInformationFragmentArgs by navArgs()

    /**
     * The same key ties the sheet to the listener below, so both must use this value.
     */
    private val pickImageGifSheetKey = "pick_image_gif_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolve the invite link when the screen was opened with a room slug
        args.slug?.let {
            // The join view model is activity-scoped, so its earlier state is cleared before the
            // new slug is resolved. This also runs again when the fragment is recreated.
            joinRoomViewModel.cleanup()
            joinRoomViewModel.inviteLink(it, false)
        }

        if (args.popPreviousScreen) {
            setPreviousScreenPop(this)
        }

        // Registered on childFragmentManager because the sheet is shown there. Registering in
        // onCreate keeps it active before any result can arrive.
        childFragmentManager.setFragmentResultListener(pickImageGifSheetKey, this) { _, bundle ->
            val action = bundle.getSerializable("pick_image_gif_action") as PickImageGifActions?
            val selectedUri = bundle.getParcelable<Uri>("selected_uri")

            // A null action or any action other than SUCCESS leaves the image unchanged. On
            // SUCCESS the URI is passed on even when it is null.
            action?.let {
                when (it) {
                    PickImageGifActions.SUCCESS -> {
                        viewModel.setImageUri(selectedUri)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = getFragmentComposeViewVariant {
        EnterGuestInformationScreen(
            findNavController(), viewModel, joinRoomViewModel, mainViewModel
        ) {
            launchImageGifPicker()
        }
    }

    private fun launchImageGifPicker() {
        PickImageGifBottomSheet.showBottomSheet(
            childFragmentManager, pickImageGifSheetKey, AspectRatio.SQUARE
        )
    }

    override fun pop() {
        super.pop()
        findNavController().popBackStack()
    }
}
