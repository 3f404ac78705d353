/*
 * Asks for camera and microphone permission, shows a live front-camera preview and then sends the
 * user to the next step chosen by the navigation arguments. The fragment wires platform pieces
 * into the screen: permission launchers, a CameraX preview view and lifecycle hooks.
 * RequestPermissionScreen renders the UI from view-model state. Grant results and permissions
 * already held both feed RequestPermissionViewModel, whose camera flag starts the preview binding.
 * In the request-to-join flow, onResume subscribes to the join request status and onPause cancels
 * it, and the screen changes its text or enters the room as that status changes.
 */
package com.nordavan.callin.ui.permission

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.type.JoinRequestInput
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel
import com.nordavan.callin.util.dpToPx
import com.nordavan.callin.util.hasCameraPermission
import com.nordavan.callin.util.hasMicrophonePermission
import com.nordavan.callin.util.navigate
import com.nordavan.callin.util.setPreviousScreenPop
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

/**
 * Every view model below is activity-scoped, so the join request, live room and permission flags
 * are shared with other fragments of the same activity and outlive this fragment.
 */
@AndroidEntryPoint
class RequestPermissionFragment : Hilt_RequestPermissionFragment() {

    private val viewModel: RequestPermissionViewModel by activityViewModels()
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    /**
     * Carries popPreviousScreen, permissionNav, roomId and displayName; roomId and displayName may
     * be null.
     */
    private val args: RequestPermissionFragmentArgs by navArgs()

    /**
     * Registered as property initializers because registerForActivityResult must be called before
     * the fragment is started; each result only sets the matching view-model flag, which the
     * screen observes.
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
        // Runs only when the caller asked for it through popPreviousScreen.
        if (args.popPreviousScreen) setPreviousScreenPop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        // Returns a future; the provider is only read inside the listener added in
        // launchCameraPreview, after it completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        // The card rounds the preview's corners to 16dp and is handed to the screen as a plain
        // View to embed.
        val cameraPreviewLayout = CardView(context).apply {
            radius = context.dpToPx(16).toFloat()
        }
        // The view is added to the card before its layoutParams are read, because addView gives it
        // default params; reading them earlier could yield null.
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
                            // get() does not block here, since the listener runs only after the
                            // future has completed, and it runs on the main executor.
                            val cameraProvider = cameraProviderFuture.get()
                            val preview = Preview.Builder().build()
                            // The surface provider must be set so the bound preview's frames reach
                            // cameraPreviewView.
                            preview.setSurfaceProvider(cameraPreviewView.surfaceProvider)
                            try {
                                // launchCameraPreview runs again each time the camera flag becomes
                                // true, so earlier use cases are unbound first, leaving only one
                                // Preview bound.
                                cameraProvider.unbindAll()
                                // Tied to viewLifecycleOwner, so the camera stops when this
                                // fragment's view is destroyed, not only when the fragment is.
                                cameraProvider.bindToLifecycle(
                                    viewLifecycleOwner,
                                    cameraSelector,
                                    preview
                                )
                            } catch (e: Exception) {
                                // A failure is only logged, so the card simply stays blank.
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

    override fun onPause() {
        super.onPause()
        // Pairs with the subscribe call in onResume, so updates are received only while the screen
        // is in the foreground.
        joinRoomViewModel.cancelJoinRequestStatusSubscription()
    }

    override fun onResume() {
        super.onResume()
        // Only the request-to-join flow tracks a join request; the onboarding and enter-room flows
        // skip this block.
        if (args.permissionNav == Utility.PermissionNav.REQUEST_TO_JOIN) {
            args.roomId?.let {
                joinRoomViewModel.subscribeToJoinRequestStatus(it)
            }
            // When a join request is already held in state, its id is passed to joinRequest on
            // every resume; when the state holds no data or no id, the call is skipped.
            joinRoomViewModel.joinRequestItem.value.toData()?.id?.let {
                joinRoomViewModel.joinRequest(it)
            }
        }

        // Picks up permissions granted outside the launchers, such as in system settings; these
        // checks only ever set the flags to true.
        if (requireContext().hasMicrophonePermission()) viewModel.setMicrophoneEnabled(true)
        if (requireContext().hasCameraPermission()) viewModel.setCameraEnabled(true)
    }

    override fun pop() {
        super.pop()
        // After the base pop runs, the back stack is popped as well.
        findNavController().popBackStack()
    }
}


/**
 * Camera and microphone permissions with a preview, then the step the caller asked for: onboarding goes
 * on to connect platforms, entering a room goes to the live room, and a request to join sends a join
 * request (unless the room needs no approval) and enters the room once the host approves it.
 */
@Composable
fun RequestPermissionScreen(
    navController: NavController,
    viewModel: RequestPermissionViewModel,
    joinRoomViewModel: JoinRoomViewModel,
    mainViewModel: MainViewModel,
    liveRoomViewModel: LiveRoomViewModel,
    permissionNav: Utility.PermissionNav,
    roomId: String?,
    displayName: String?,
    microphoneRequestPermissionsLauncher: ActivityResultLauncher<String>,
    cameraRequestPermissionsLauncher: ActivityResultLauncher<String>,
    cameraPreviewLayout: View,
    launchCameraPreview: () -> Unit,
    onLogin: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val cameraPermissionsEnabled = viewModel.cameraPermissionsEnabled.value
    val microphonePermissionsEnabled = viewModel.microphonePermissionsEnabled.value
    // Starts as Resource.Empty, so status stays null until join-request data arrives.
    val joinRequestItem = joinRoomViewModel.joinRequestItem.collectAsStateLifecycleAware(Resource.Empty).value
    val status = joinRequestItem.toData()?.status

    // The values are remembered and only overwritten, never reset. For example, PENDING followed
    // by REJECTED shows the rejected title while the waiting-approval description stays.
    val title = remember { mutableStateOf(R.string.camera_mic_permission_title) }
    val description = remember { mutableStateOf(R.string.camera_mic_permission_desc) }
    when (status) {
        JoinRequestStatus.PENDING -> {
            title.value = R.string.waiting_approval_title
            description.value = R.string.waiting_approval_desc
        }
        JoinRequestStatus.REJECTED -> title.value = R.string.rejected_request_title
        else -> {}
    }

    // Passes the fetched live room to LiveRoomViewModel as Success before navigating, so the live
    // room screen has its data; when liveRoom is null, it navigates without it.
    val enterRoom = {
        joinRoomViewModel.liveRoom.value?.let { liveRoomViewModel.setLiveRoomResponse(Resource.Success(it)) }
        navController.navigate(
            RequestPermissionFragmentDirections.actionRequestPermissionFragmentToLiveRoomFragment(popPreviousScreen = true)
        )
    }

    // Keyed on the flag, so the effect reruns on each change but binds the camera only when the
    // flag is true.
    LaunchedEffect(cameraPermissionsEnabled) {
        if (cameraPermissionsEnabled) launchCameraPreview()
    }
    // Keyed on status, so approval triggers entry once per status change, and only in the
    // request-to-join flow.
    LaunchedEffect(status) {
        if (permissionNav == Utility.PermissionNav.REQUEST_TO_JOIN && status == JoinRequestStatus.APPROVED) enterRoom()
    }

    ShowErrorSnackbar(snackbarHostState, joinRoomViewModel.errorUIText.value, ClearErrorAction(joinRoomViewModel))

    ScaffoldLayout(
        onNavigationIconClick = { navController.popBackStack() },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = CallinTheme.dimensions.paddingLarge)
        ) {
            val (layout, button) = createRefs()
            // PermissionsContent returns a composable lambda, and the trailing () invokes it at
            // once within this ConstraintLayout scope.
            PermissionsContent(
                this,
                layout,
                joinRequestItem,
                title,
                description,
                cameraPermissionsEnabled,
                microphonePermissionsEnabled,
                displayName,
                cameraPreviewLayout,
                context,
                cameraRequestPermissionsLauncher,
                microphoneRequestPermissionsLauncher
            )()

            // Used for enabled. The button is enabled when the request was rejected, or in
            // onboarding regardless of permissions, or when both permissions are granted and the
            // request is not PENDING. For example, request-to-join with both permissions granted
            // but status PENDING leaves it disabled.
            val permissionsGranted = cameraPermissionsEnabled && microphonePermissionsEnabled
            val buttonMargin = CallinTheme.dimensions.paddingLarge
            Button(
                text = stringResource(
                    when {
                        // The order of cases matters: REJECTED comes first, so it overrides every
                        // permissionNav mode and the button offers sign-in.
                        status == JoinRequestStatus.REJECTED -> R.string.sign_in
                        permissionNav == Utility.PermissionNav.ONBOARDING -> R.string.next
                        permissionNav == Utility.PermissionNav.ENTER_ROOM -> R.string.join
                        else -> R.string.request_to_join
                    }
                ),
                onClick = {
                    when {
                        // Calls onLogin, which clears the join-room state before going to login.
                        status == JoinRequestStatus.REJECTED -> onLogin()
                        permissionNav == Utility.PermissionNav.ONBOARDING -> navController.navigate(
                            RequestPermissionFragmentDirections.actionRequestPermissionFragmentToConnectPlatformsFragment()
                        )
                        permissionNav == Utility.PermissionNav.ENTER_ROOM -> navController.navigate(
                            RequestPermissionFragmentDirections.actionRequestPermissionFragmentToLiveRoomFragment(popPreviousScreen = true)
                        )
                        // The comparison with false enters directly only when the room is known
                        // and says no approval is needed; a null room or null flag falls through
                        // to creating a request.
                        joinRoomViewModel.liveRoom.value?.requiresApproval == false -> enterRoom()
                        // The name falls back to the main view model's display name when no
                        // displayName was passed; with a null roomId, the click does nothing.
                        roomId != null -> joinRoomViewModel.createJoinRequest(
                            JoinRequestInput(roomId = roomId, name = displayName ?: mainViewModel.displayName.value)
                        )
                    }
                },
                enabled = status == JoinRequestStatus.REJECTED || permissionNav == Utility.PermissionNav.ONBOARDING ||
                    (permissionsGranted && status != JoinRequestStatus.PENDING),
                loading = joinRequestItem.isLoading(),
                modifier = Modifier
                    .constrainAs(button) {
                        // Spans the parent's width between start and end and sits above the bottom
                        // edge by the large padding.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = buttonMargin)
                        width = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
            )
        }
    }
}
