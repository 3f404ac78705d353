package com.nordavan.callin.ui.permission

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel
import com.nordavan.callin.util.dpToPx
import com.nordavan.callin.util.hasCameraPermission
import com.nordavan.callin.util.hasMicrophonePermission
import com.nordavan.callin.util.navigate
import com.nordavan.callin.util.setPreviousScreenPop
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RequestPermissionFragment : Hilt_RequestPermissionFragment() {

    /**
     * Activity-scoped, so this state is shared with other fragments and outlives this screen.
     */
    private val viewModel: RequestPermissionViewModel by activityViewModels()
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    private val args: RequestPermissionFragmentArgs by navArgs()

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val microphoneRequestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.setMicrophoneEnabled(isGranted)
        }

    private val cameraRequestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.setCameraEnabled(isGranted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so it happens once per fragment instance, not on every view recreation.
        if (args.popPreviousScreen) setPreviousScreenPop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        val cameraPreviewLayout = CardView(context).apply {
            radius = context.dpToPx(16)
        }
        // Adding to the card first gives the PreviewView default layout params, so layoutParams is
        // non-null when it is read below.
        val cameraPreviewView = PreviewView(context).apply {
            cameraPreviewLayout.addView(this)
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        return getFragmentComposeViewVariant {
            RequestPermissionScreen(
                navController = findNavController(),
                viewModel = viewModel,
                joinRoomViewModel = joinRoomViewModel,
                mainViewModel = mainViewModel,
                liveRoomViewModel = liveRoomViewModel,
                permissionNav = args.permissionNav,
                roomId = args.roomId,
                displayName = args.displayName,
                microphoneRequestPermissionsLauncher = microphoneRequestPermissionsLauncher,
                cameraRequestPermissionsLauncher = cameraRequestPermissionsLauncher,
                cameraPreviewLayout = cameraPreviewLayout,
                launchCameraPreview = {
                    // Binds the front camera preview once the provider is ready
                    cameraProviderFuture.addListener(
                        {
                            // Does not block: the listener only runs once the future has
                            // completed.
                            val cameraProvider = cameraProviderFuture.get()
                            val preview = Preview.Builder().build()
                            preview.setSurfaceProvider(cameraPreviewView.surfaceProvider)
                            try {
                                // Clearing earlier bindings means calling launchCameraPreview
                                // again replaces the preview rather than stacking a second one.
                                cameraProvider.unbindAll()
                                // Bound to the view lifecycle, so the camera is released when the
                                // view is destroyed, not only when the fragment is.
                                cameraProvider.bindToLifecycle(
                                    viewLifecycleOwner,
                                    cameraSelector,
                                    preview
                                )
                            } catch (e: Exception) {
                                // On failure only a log line is written; the preview card stays
                                // empty.
                                Log.d("RequestPermissionFragment", "Use case binding failed")
                            }
                        },
                        ContextCompat.getMainExecutor(context)
                    )
                },
                onLogin = {
                    joinRoomViewModel.cleanup()
                    navigate(
                        MainNavGraphDirections.actionGlobalLoginFragment()
                    )
                },
            )
        }
    }

    /**
     * Paired with onResume, so join-request status is only observed while this screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        joinRoomViewModel.cancelJoinRequestStatusSubscription()
    }

    override fun onResume() {
        super.onResume()
        if (args.permissionNav == Utility.PermissionNav.REQUEST_TO_JOIN) {
            args.roomId?.let {
                joinRoomViewModel.subscribeToJoinRequestStatus(it)
            }
            // When a join request item is already loaded, its id is passed to joinRequest on every
            // resume.
            joinRoomViewModel.joinRequestItem.value.toData()?.id?.let {
                joinRoomViewModel.joinRequest(it)
            }
        }

        // Picks up permissions granted outside the launchers, such as in system settings, while
        // paused. Flags are only set to true here.
        if (requireContext().hasMicrophonePermission()) viewModel.setMicrophoneEnabled(true)
        if (requireContext().hasCameraPermission()) viewModel.setCameraEnabled(true)
    }

    override fun pop() {
        super.pop()
        findNavController().popBackStack()
    }
}
