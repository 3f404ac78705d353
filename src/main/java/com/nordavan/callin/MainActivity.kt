/*
 * MainActivity hosts the navigation graph and the review pop-up, and ties screen lifecycle to view
 * model subscriptions. In onCreate it builds the navigation controller and copies the stored auth
 * token into both network clients. It then follows the orientation setting, acts on an invite
 * link, checks for a forced update, renders the review pop-up and, for a logged-in user, loads
 * user and template data. Intents that arrive while the activity exists pass through onNewIntent,
 * which handles both login codes and invite links. onPause tears down room and caller
 * subscriptions and saves camera state, and onResume restores them whenever liveRoomViewModel
 * still holds a room id.
 */
package com.nordavan.callin

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.ApolloClientManager
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.restapi.api.RetroFitClient
import com.nordavan.callin.databinding.ActivityMainBinding
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.ui.feedback.FeedbackBottomSheet
import com.nordavan.callin.ui.feedback.FeedbackPopUp
import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.feedback.ShowReviewPopUp
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.callers.CallersViewModel
import com.nordavan.callin.util.AppPreferences
import com.nordavan.callin.util.Constants.CODE
import com.nordavan.callin.util.User
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.gone
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.openPlayStorePage
import com.nordavan.callin.util.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Obtained with viewModels(), so these instances are scoped to the activity and survive
     * configuration changes such as rotation.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by viewModels()
    private val callersViewModel: CallersViewModel by viewModels()
    private val feedbackViewModel: FeedbackViewModel by viewModels()

    @Inject
    lateinit var preferences: AppPreferences

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val appUpdateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                Log.d(
                    "MainActivity",
                    "App update flow failed! Result code: ${result.resultCode}"
                )
                // Any result other than RESULT_OK, including the user backing out, queries Play
                // again. The immediate update is offered again as long as it is still available
                // and still priority 4 or higher.
                checkForAppUpdates()
            }
        }


    /**
     * Login codes are handled only here and not in onCreate, so an auth redirect counts only when
     * it reaches an activity that already exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAuthCode(intent)
        handleInviteLink(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before handleInviteLink below. navController is lateinit, and using it before
        // this point throws UninitializedPropertyAccessException.
        setupNavigation()

        lifecycleScope.launch {
            // first() reads the current stored token once for each client. The tokens are assigned
            // before collect, because collect suspends this coroutine for as long as the
            // orientation flow keeps emitting.
            ApolloClientManager.authToken = preferences.authToken.first()
            RetroFitClient.authToken = preferences.authToken.first()
            preferences.orientationSetting.collect {
                // Only PORTRAIT_AND_LANDSCAPE lets the sensor rotate the screen. A null setting
                // and PORTRAIT_LANDSCAPE_IN_ROOM_ONLY both lock this activity to portrait.
                requestedOrientation = when (it) {
                    Utility.ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    Utility.ORIENTATION_SETTING.PORTRAIT, null,
                    Utility.ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }

        handleInviteLink(intent)

        checkForAppUpdates()

        feedbackViewModel.startObservingLastReviewPromptTime()

        binding.feedbackPopUp.setContent {
            CallinTheme {
                val showReviewPopUp =
                    feedbackViewModel.showReviewPopUp.value
                // The value NO, or any value other than these two, renders nothing, so the pop-up
                // appears only while the view model asks for it.
                if (showReviewPopUp == ShowReviewPopUp.AUTO_PROMPT || showReviewPopUp == ShowReviewPopUp.USER_ACTION) {
                    val context = LocalContext.current
                    // Every action on the pop-up ends by calling this, which sets the state back
                    // to NO and removes the pop-up.
                    val hideReviewPopUp: () -> Unit =
                        { feedbackViewModel.setShowReviewPopUp(ShowReviewPopUp.NO) }
                    FeedbackPopUp(
                        modifier = Modifier.fillMaxWidth(),
                        showDontAskAgain = showReviewPopUp == ShowReviewPopUp.AUTO_PROMPT,
                        onLeaveReview = {
                            val appPackageName: String = context.packageName
                            context.openPlayStorePage(appPackageName)
                            hideReviewPopUp()
                        },
                        onDontAskAgain = {
                            feedbackViewModel.saveNeverShowReviewPromptAgain()
                            hideReviewPopUp()
                        },
                        onGiveFeedback = { rating ->
                            FeedbackBottomSheet.showBottomSheet(
                                supportFragmentManager, "", rating
                            )
                            hideReviewPopUp()
                        },
                        onDismiss = hideReviewPopUp
                    )
                }
            }
        }

        // Profile and template requests are made only for a logged-in user.
        if (User.isLoggedIn()) {
            mainViewModel.user()
            mainViewModel.templates()
        }
    }

    private fun handleAuthCode(intent: Intent?) {
        if (intent != null) {
            // Only URIs with the scheme "auth" count. A URI with a missing CODE query parameter is
            // ignored without any error reaching the view model.
            if (intent.data?.scheme == "auth") {
                val code = intent.data?.getQueryParameter(CODE)
                if (code != null) {
                    mainViewModel.setRumbleLoginCode(Resource.Success(code))
                }
            }
        }
    }

    /**
     * For example, a URI whose path is /join/abc gives the slug "abc" and opens
     * enterGuestInformationFragment with bundle key "slug". The check is a substring match, so any
     * path containing "join" qualifies, and intents without data do nothing.
     */
    private fun handleInviteLink(intent: Intent?) {
        if (intent == null) return

        val slug = intent.data?.lastPathSegment
        if (intent.data?.path?.contains("join") == true && slug != null) {
            navController.navigate(
                R.id.enterGuestInformationFragment,
                bundleOf("slug" to slug)
            )
        }
    }

    private fun checkForAppUpdates() {
        // A new AppUpdateManager is created on each call, including the retries from
        // appUpdateLauncher.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // The update flow starts only when an update is available, its priority is at least 4 on
        // Play's 0–5 scale, and the immediate flow is allowed. Otherwise the check ends silently.
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.updatePriority() >= 4 &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    appUpdateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    private fun setupNavigation() {
        val navView: BottomNavigationView = binding.bottomNavView

        // The cast throws if the layout has no NavHostFragment with this id.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController

        // Selecting a bottom tab navigates to the destination with the matching menu id.
        navView.setupWithNavController(navController)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // The bottom bar is visible only on these destinations. Every other destination,
                // including any newly added one, hides it until it is added to this list.
                R.id.libraryFragment,
                R.id.campaignFragment,
                R.id.dashboardFragment,
                R.id.notificationsFragment,
                R.id.settingsFragment,
                R.id.audienceSubmissionsFragment,
                R.id.networkSettingsFragment,
                R.id.userSessionFragment,
                R.id.savedMediaFragment,
                R.id.savedTextFragment,
                R.id.savedThemesFragment,
                -> showBottomNav()
                else -> hideBottomNav()
            }
        }
    }

    fun showBottomNav() {
        binding.bottomNavView.visible()
    }

    fun hideBottomNav() {
        binding.bottomNavView.gone()
    }

    override fun onPause() {
        super.onPause()
        // Logged-out users have no heartbeat to cancel.
        if (User.isLoggedIn() && liveRoomViewModel.liveRoomId == null) {
            // Keep the heart beat running while in a live room
            mainViewModel.cancelHeartBeatSubscription()
        }
        // Room and caller subscriptions are cancelled on every pause, whether or not a room is
        // open. onResume subscribes again only when a room id is set.
        liveRoomViewModel.cancelRoomChangeSubscription()
        liveRoomViewModel.cancelJoinRequestCreatedSubscription()
        liveRoomViewModel.cancelJoinRequestStatusSubscription()
        liveRoomViewModel.cancelStreamEventsSubscription()
        // The camera state must be saved before toggleCamera(false); in the reverse order it would
        // always save false.
        liveRoomViewModel.setWasCameraOnBeforeBackground(liveRoomViewModel.cameraEnabled.value)
        liveRoomViewModel.toggleCamera(false)
        liveRoomViewModel.exoPlayer.playWhenReady = false
        callersViewModel.cancelCallerQueueChangeSubscription()
        callersViewModel.cancelCallerOverflowChangeSubscription()
    }

    override fun onResume() {
        super.onResume()
        // The heartbeat may still be running if it was kept alive in a live room, so it is started
        // only when not already subscribed.
        if (User.isLoggedIn() && !mainViewModel.isSubscribedToHeartBeat()) {
            mainViewModel.subscribeToHeartBeat()
        }
        // All of the restoring below happens only while a live room id is set.
        liveRoomViewModel.liveRoomId?.let { roomId ->
            liveRoomViewModel.subscribeIfNotSubscribed(
                roomId,
                Utility.RoomSubscriptionType.ROOM_CHANGE
            )
            val streamStatus = liveRoomViewModel.streamStatus.value
            // Stream and chat events are subscribed only once the stream is STARTING or LIVE.
            if (streamStatus == StreamStatus.STARTING || streamStatus == StreamStatus.LIVE) {
                liveRoomViewModel.subscribeIfNotSubscribed(
                    roomId,
                    Utility.RoomSubscriptionType.STREAM_EVENTS
                )
                liveRoomViewModel.subscribeIfNotSubscribed(
                    roomId,
                    Utility.RoomSubscriptionType.LIVE_CHAT_EVENTS
                )
            }
            // Only hosts and moderators receive join request events.
            if (liveRoomViewModel.userType.value.isHostOrModerator()) {
                liveRoomViewModel.subscribeIfNotSubscribed(
                    roomId,
                    Utility.RoomSubscriptionType.JOIN_REQUEST_CREATED
                )
                liveRoomViewModel.subscribeIfNotSubscribed(
                    roomId,
                    Utility.RoomSubscriptionType.JOIN_REQUEST_STATUS
                )
            }
            liveRoomViewModel.loadData(false)
            if (liveRoomViewModel.wasCameraOnBeforeBackground) {
                liveRoomViewModel.toggleCamera(true)
                // The saved flag is cleared after the camera is restored, so it holds only the
                // state from the most recent pause.
                liveRoomViewModel.setWasCameraOnBeforeBackground(false)
            }
            liveRoomViewModel.exoPlayer.playWhenReady = true
            callersViewModel.loadData(roomId)
            callersViewModel.subscribeIfNotSubscribed(
                roomId,
                Utility.CallerSubscriptionType.CALLER_QUEUE_CHANGE
            )
            // Overflow updates are subscribed only while the caller queue is open, but queue
            // changes are subscribed in every case.
            if (callersViewModel.isCallerQueueOpen.value) {
                callersViewModel.subscribeIfNotSubscribed(
                    roomId,
                    Utility.CallerSubscriptionType.CALLER_OVERFLOW_CHANGE
                )
            }
        }
    }
}
