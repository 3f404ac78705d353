package com.nordavan.callin.ui.room.live

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.MainActivity
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.di.AppModule
import com.nordavan.callin.di.RoomModule
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.CreateRoomInput
import com.nordavan.callin.type.JoinRequestInput
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.ui.room.create.CreateRoomViewModel
import com.nordavan.callin.ui.room.live.platforms.StartStreamConfirmationBottomSheet
import com.nordavan.callin.ui.room.live.platforms.StreamAdvanceSettingsBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.EndStreamActions
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModelProvider
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.debugging.RoomInfoBottomSheet
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions
import com.nordavan.callin.ui.room.live.stats.StatsBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.EndRoomActions
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomActions
import com.nordavan.callin.util.AppPreferences
import io.livekit.android.room.Room
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Jobs 7 to 9: the host's live room, going live and join requests, from MainActivity to the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() {
            StubApi.server
        }
    }

    /**
     * Compose keeps one UI dispatcher per JVM, bound to the first test's Choreographer, which
     * Robolectric replaces between tests: bind it to this test's one so the screens recompose.
     */
    @Before
    fun bindComposeToThisTestsChoreographer() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
    }

    private val rooms = RoomModule().provideRoomUseCases(AppModule.provideRoomRepository())

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) { if (condition()) return; idle() }
        fail("Never: $what")
    }

    /** The host's only room (earlier ones are ended, as the dashboard shows one room). */
    private fun hostRoom(input: CreateRoomInput): RoomItem = runBlocking {
        StubApi.token
        (rooms.roomsUseCase(FetchPolicy.NetworkOnly) as? Resource.Success)?.data?.forEach { rooms.deleteRoomUseCase(it.id) }
        val create = RoomModule().provideCreateRoomUseCases(AppModule.provideRoomRepository(), AppModule.provideUploadRepository())
        (create.createRoomUseCase(input) as Resource.Success).data
    }

    private fun readRoom(id: String) = runBlocking { rooms.roomUseCase(id, FetchPolicy.NetworkOnly).toData() }

    private fun host(controller: ActivityController<MainActivity>) = controller.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    /** Signed in as the room's host, the dashboard loads the room and "enter room" opens the live room. */
    private fun <T> inLiveRoom(room: RoomItem, block: (ActivityController<MainActivity>, LiveRoomFragment) -> T): T {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.saveAuthToken(StubApi.token)
            prefs.saveLoggedIn(true)
            prefs.saveUserId(room.user.fragments.userBasicItem.id)
            prefs.saveOnboarded(true)
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val host = host(controller)
            waitFor("the dashboard loads the room") {
                (host.childFragmentManager.primaryNavigationFragment as? DashboardFragment)?.let { dashboard ->
                    val vm = dashboard.activityViewModelOf<LiveRoomViewModel>()
                    vm.liveRoomId == room.id
                } == true
            }
            val dashboard = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
            DashboardFragment::class.java.getDeclaredMethod("onEnterRoom", Context::class.java)
                .apply { isAccessible = true }.invoke(dashboard, controller.get())
            waitFor("the live room opens") { host.childFragmentManager.primaryNavigationFragment is LiveRoomFragment }
            val live = host.childFragmentManager.primaryNavigationFragment as LiveRoomFragment
            waitFor("LiveKit connects") { live.vm.liveKitConnectionState.value == LiveKitState.Connected }
            block(controller, live)
        }
    }

    private inline fun <reified V : androidx.lifecycle.ViewModel> androidx.fragment.app.Fragment.activityViewModelOf(): V =
        androidx.lifecycle.ViewModelProvider(requireActivity())[V::class.java]

    private val LiveRoomFragment.vm get() = activityViewModelOf<LiveRoomViewModel>()

    @Test
    fun job7_hostEntersTogglesMediaAndLayoutSeesStatsAndInfoAndEndsTheRoom() {
        val room = hostRoom(CreateRoomInput(title = "Studio hour"))
        inLiveRoom(room) { controller, live ->
            val vm = live.vm
            val lk = vm.room.value!!
            assertEquals(Room.State.CONNECTED, lk.state)
            assertEquals("${room.id}:${room.user.fragments.userBasicItem.id}", lk.localParticipant.identity)

            vm.toggleCamera(true)
            vm.toggleMic(true)
            waitFor("camera and mic shown on") { vm.cameraEnabled.value && vm.micEnabled.value }
            // The layout drawn follows the cameras on: DUO needs two, any layout needs one.
            SetCanvasLayoutAction(vm)(CanvasLayout.DUO)
            waitFor("the layout saved") { readRoom(room.id)?.canvasLayout == CanvasLayout.DUO }
            assertEquals(CanvasLayout.AUTO, vm.renderedCanvasLayout.value)
            SetCanvasLayoutAction(vm)(CanvasLayout.SOLO)
            assertEquals(CanvasLayout.SOLO, vm.renderedCanvasLayout.value)
            vm.toggleCamera(false)
            waitFor("camera shown off") { !vm.cameraEnabled.value }
            assertEquals(CanvasLayout.EMPTY, vm.renderedCanvasLayout.value)
            assertTrue(lk.localParticipant.isMicrophoneEnabled())
            waitFor("the layout saved") { readRoom(room.id)?.canvasLayout == CanvasLayout.SOLO }

            live.childFragmentManager.setFragmentResult("live_room_options_sheet_key",
                bundleOf("live_room_options_action" to LiveRoomOptionsActions.START_SCREEN_SHARE))
            idle()
            val consent = shadowOf(controller.get()).nextStartedActivityForResult
            shadowOf(controller.get()).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
            waitFor("screen shared") { vm.screenShareEnabled.value && lk.localParticipant.isScreenShareEnabled() }
            live.childFragmentManager.setFragmentResult("live_room_options_sheet_key",
                bundleOf("live_room_options_action" to LiveRoomOptionsActions.STOP_SCREEN_SHARE))
            waitFor("screen share stopped") { !vm.screenShareEnabled.value && !lk.localParticipant.isScreenShareEnabled() }

            live.showStatsSheet()
            live.showRoomInfoSheet()
            idle()
            val sheets = live.childFragmentManager.fragments
            assertTrue(sheets.any { it is StatsBottomSheet && it.view != null })
            assertTrue(sheets.any { it is RoomInfoBottomSheet && it.view != null })

            live.childFragmentManager.setFragmentResult("end_room_sheet_key", bundleOf("end_room_action" to EndRoomActions.END_ROOM))
            waitFor("back on the dashboard") { host(controller).navController.currentDestination?.id == R.id.dashboardFragment }
            assertEquals(null, readRoom(room.id))
            assertEquals(Room.State.DISCONNECTED, lk.state)
        }
    }

    @Test
    fun job7_leavingDisconnectsAndKeepsTheRoom() {
        val room = hostRoom(CreateRoomInput(title = "Short visit"))
        inLiveRoom(room) { controller, live ->
            val lk = live.vm.room.value!!
            live.childFragmentManager.setFragmentResult("leave_room_sheet_key", bundleOf("leave_room_action" to LeaveRoomActions.LEAVE_ROOM))
            waitFor("the room left") { host(controller).navController.currentDestination?.id != R.id.liveRoomFragment }
            assertEquals(Room.State.DISCONNECTED, lk.state)
            assertFalse(readRoom(room.id) == null)
        }
    }

    @Test
    fun job8_goLiveFromTheConfirmationWithEventsAndAdvancedSettingsThenStop() {
        synchronized(StubApi.server.state) { StubApi.server.state.connectPlatform("RUMBLE") }
        val room = hostRoom(CreateRoomInput(title = "Launch", platforms = Optional.present(listOf("RUMBLE"))))
        inLiveRoom(room) { _, live ->
            val vm = live.vm
            live.showStartStreamConfirmationSheet()
            idle()
            val confirm = live.childFragmentManager.fragments.filterIsInstance<StartStreamConfirmationBottomSheet>().single()
            val picked = ViewModelProvider(confirm)[CreateRoomViewModel::class.java].selectedPlatforms.value.toList()
            assertEquals(listOf("RUMBLE"), picked)
            val shown = mutableListOf<String?>()
            live.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { shown += f.tag }
            }, false)
            // What its "Go live" button sends.
            vm.startStream(room.id, UpdateRoomInput(platforms = Optional.present(picked), rumbleChannelId = Optional.present(null)))
            waitFor("live on the platform") {
                vm.streamStatus.value == StreamStatus.LIVE &&
                    vm.liveRoomResponse.value.toData()!!.platforms.single().fragments.platformStreamItem.status == PlatformStreamStatus.LIVE
            }
            assertTrue("the stream-starting sheet was shown", "StreamStartingBottomSheet" in shown)
            waitFor("the starting sheet closed") { live.childFragmentManager.findFragmentByTag("StreamStartingBottomSheet") == null }

            live.showStreamAdvanceSettingsSheet()
            idle()
            assertTrue(live.childFragmentManager.fragments.any { it is StreamAdvanceSettingsBottomSheet && it.view != null })
            vm.updateStreamVisibilitySetting(room.id, StreamVisibilitySetting.RUMBLE_AND_LOCALS)
            waitFor("the visibility saved") { readRoom(room.id)?.streamVisibilitySetting == StreamVisibilitySetting.RUMBLE_AND_LOCALS }

            live.childFragmentManager.setFragmentResult("end_stream_sheet_key", bundleOf("end_stream_action" to EndStreamActions.END_STREAM))
            waitFor("the stream ended") { vm.streamStatus.value == StreamStatus.ENDED }
            assertEquals(StreamStatus.ENDED, readRoom(room.id)?.stream?.fragments?.streamItem?.status)
            assertTrue(vm.stopStreamResponse.value is Resource.Success)
        }
    }

    @Test
    fun job9_joinRequestsArriveAndAreApprovedOrRejected() {
        val room = hostRoom(CreateRoomInput(title = "By invitation", requiresApproval = Optional.present(true)))
        val join = RoomModule().provideJoinRoomUseCases(AppModule.provideRoomRepository())
        inLiveRoom(room) { _, live ->
            val vm = live.vm
            runBlocking {
                join.createJoinRequestUseCase(JoinRequestInput(room.id, "Ana"))
                join.createJoinRequestUseCase(JoinRequestInput(room.id, "Ben"))
            }
            waitFor("both requests shown") { vm.joinRequests.value.map { it.name } == listOf("Ana", "Ben") }
            val (ana, ben) = vm.joinRequests.value

            ApproveJoinRequestAction(vm, SnackbarHostState())(ana)
            RejectJoinRequestAction(vm, SnackbarHostState())(ben)
            waitFor("both answered") { vm.joinRequests.value.isEmpty() }
            runBlocking {
                assertEquals(JoinRequestStatus.APPROVED, join.joinRequestUseCase(ana.id).toData()?.fragments?.joinRequestItem?.status)
                assertEquals(JoinRequestStatus.REJECTED, join.joinRequestUseCase(ben.id).toData()?.fragments?.joinRequestItem?.status)
            }
        }
    }
}
