/*
 * Exercises the host side of a live room through MainActivity. Each test deletes the host's rooms,
 * creates one fresh room through the app's own use cases, signs in as its owner and enters it from
 * the dashboard. Steps then either call LiveRoomViewModel directly or post the fragment results
 * the room's bottom sheets would send. Checks read both the view model's state flows and the room
 * as the server stores it, fetched with a network-only policy. The LiveKit Room object is kept
 * from the view model to verify connection state and local tracks after the room ends.
 */
package com.nordavan.callin.ui.room.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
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
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.debugging.RoomInfoBottomSheet
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions
import com.nordavan.callin.ui.room.live.stats.StatsBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.EndRoomActions
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomActions
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController

/** The host's live room, going live and join requests, from MainActivity to the API stand-in. */
class LiveJobsTest : AppTest() {
    /**
     * Room use cases built directly from the DI modules' providers, used for test setup and for
     * reading rooms back outside the UI.
     */
    private val rooms = RoomModule().provideRoomUseCases(AppModule.provideRoomRepository())

    /** The host's only room (earlier ones are ended, as the dashboard shows one room). */
    private fun hostRoom(input: CreateRoomInput): RoomItem = runBlocking {
        // Evaluated only for its getter's effect before the room calls below; the value itself is
        // discarded.
        StubApi.token
        (rooms.roomsUseCase(FetchPolicy.NetworkOnly) as? Resource.Success)?.data?.forEach { rooms.deleteRoomUseCase(it.id) }
        val create = RoomModule().provideCreateRoomUseCases(AppModule.provideRoomRepository(), AppModule.provideUploadRepository())
        (create.createRoomUseCase(input) as Resource.Success).data
    }

    /**
     * Network-only, so a cached copy cannot satisfy a check made after a mutation.
     */
    private fun readRoom(id: String) = runBlocking { rooms.roomUseCase(id, FetchPolicy.NetworkOnly).toData() }

    /** Signed in as the room's host, the dashboard loads the room and "enter room" opens the live room. */
    private fun <T> inLiveRoom(room: RoomItem, block: (ActivityController<MainActivity>, LiveRoomFragment) -> T): T {
        // Signs in with the user id of the room's owner, so the host is the one entering.
        Jobs.signedIn(userId = room.user.fragments.userBasicItem.id)
        Jobs.grantCameraAndMic()
        // use closes the launched controller whether the block returns or throws, and the block's
        // value is passed back to the caller.
        return Jobs.launch().use { controller ->
            val activity = controller.get()
            Jobs.await("the dashboard loads the room") {
                // The activity-scoped LiveRoomViewModel must already hold this room's id before
                // the enter action runs.
                Jobs.shown(activity) is DashboardFragment && Jobs.model<LiveRoomViewModel>(activity).liveRoomId == room.id
            }
            val dashboard = Jobs.shown(activity) as DashboardFragment
            // onEnterRoom is invoked through reflection with the activity as its Context, in place
            // of tapping the dashboard's button.
            DashboardFragment::class.java.getDeclaredMethod("onEnterRoom", Context::class.java)
                .apply { isAccessible = true }.invoke(dashboard, activity)
            Jobs.await("the live room opens") { Jobs.shown(activity) is LiveRoomFragment }
            val live = Jobs.shown(activity) as LiveRoomFragment
            // The block starts only after LiveKit reports Connected, so the Room read from the
            // view model is joined.
            Jobs.await("LiveKit connects") { live.vm.liveKitConnectionState.value == LiveKitState.Connected }
            block(controller, live)
        }
    }

    /**
     * The model is taken from the activity, so it is the same instance the dashboard loaded the
     * room into.
     */
    private val LiveRoomFragment.vm get() = Jobs.model<LiveRoomViewModel>(requireActivity())

    @Test
    fun hostEntersTogglesMediaAndLayoutSeesStatsAndInfoAndEndsTheRoom() {
        val room = hostRoom(CreateRoomInput(title = "Studio hour"))
        inLiveRoom(room) { controller, live ->
            val vm = live.vm
            // The LiveKit room is held here so its state can still be checked after the room ends
            // and the fragment is gone.
            val lk = vm.room.value!!
            assertEquals(Room.State.CONNECTED, lk.state)
            // The identity is the room id and the host's user id joined by a colon; room r1 and
            // user u7 give r1:u7.
            assertEquals("${room.id}:${room.user.fragments.userBasicItem.id}", lk.localParticipant.identity)

            vm.toggleCamera(true)
            vm.toggleMic(true)
            // The toggles take effect later, so the flags are awaited rather than asserted at
            // once.
            Jobs.await("camera and mic shown on") { vm.cameraEnabled.value && vm.micEnabled.value }
            // The layout drawn follows the cameras on: DUO needs two, any layout needs one.
            SetCanvasLayoutAction(vm)(CanvasLayout.DUO)
            // DUO is saved on the server even though, with only one camera on, the drawn layout is
            // AUTO, as the next line asserts.
            Jobs.await("the layout saved") { readRoom(room.id)?.canvasLayout == CanvasLayout.DUO }
            assertEquals(CanvasLayout.AUTO, vm.renderedCanvasLayout.value)
            SetCanvasLayoutAction(vm)(CanvasLayout.SOLO)
            // SOLO needs only one camera, so it is drawn exactly as chosen.
            assertEquals(CanvasLayout.SOLO, vm.renderedCanvasLayout.value)
            vm.toggleCamera(false)
            Jobs.await("camera shown off") { !vm.cameraEnabled.value }
            // With no camera on, the drawn layout is EMPTY whatever is stored, while the mic stays
            // enabled in LiveKit.
            assertEquals(CanvasLayout.EMPTY, vm.renderedCanvasLayout.value)
            assertTrue(lk.localParticipant.isMicrophoneEnabled())
            // Turning the camera off changes only what is drawn, so the stored layout must still
            // be SOLO.
            Jobs.await("the layout saved") { readRoom(room.id)?.canvasLayout == CanvasLayout.SOLO }

            // Posts the result the room options sheet would send under its request key, so the
            // fragment's listener starts screen sharing without opening the sheet.
            live.childFragmentManager.setFragmentResult("live_room_options_sheet_key",
                bundleOf("live_room_options_action" to LiveRoomOptionsActions.START_SCREEN_SHARE))
            Jobs.idle()
            // Screen sharing first starts an activity for capture consent. The test takes that
            // request and answers it with RESULT_OK and an empty Intent.
            val consent = shadowOf(controller.get()).nextStartedActivityForResult
            shadowOf(controller.get()).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
            // The view model's flag and LiveKit's local participant must both report sharing.
            Jobs.await("screen shared") { vm.screenShareEnabled.value && lk.localParticipant.isScreenShareEnabled() }
            live.childFragmentManager.setFragmentResult("live_room_options_sheet_key",
                bundleOf("live_room_options_action" to LiveRoomOptionsActions.STOP_SCREEN_SHARE))
            Jobs.await("screen share stopped") { !vm.screenShareEnabled.value && !lk.localParticipant.isScreenShareEnabled() }

            live.showStatsSheet()
            live.showRoomInfoSheet()
            // idle lets both sheets' fragment transactions run before their views are checked.
            Jobs.idle()
            val sheets = live.childFragmentManager.fragments
            // A non-null view means the sheet was laid out, not just added to the fragment
            // manager.
            assertTrue(sheets.any { it is StatsBottomSheet && it.view != null })
            assertTrue(sheets.any { it is RoomInfoBottomSheet && it.view != null })

            // END_ROOM leads back to the dashboard and removes the room, which is checked below.
            live.childFragmentManager.setFragmentResult("end_room_sheet_key", bundleOf("end_room_action" to EndRoomActions.END_ROOM))
            Jobs.await("back on the dashboard") { Jobs.nav(controller.get()).currentDestination?.id == R.id.dashboardFragment }
            // The delete stores a review prompt time of 0 and the review pop-up it brings stores its own. DataStore runs
            // those writes on the main looper, which the next test would not run: it would then wait forever on its own.
            Jobs.await("the review prompt time stored") { runBlocking { Jobs.prefs.lastReviewPromptTime.first() } !in listOf(null, 0L) }
            // Null from readRoom means the server no longer has the room.
            assertEquals(null, readRoom(room.id))
            // Ending the room also disconnects the LiveKit room held since the start.
            assertEquals(Room.State.DISCONNECTED, lk.state)
        }
    }

    @Test
    fun leavingDisconnectsAndKeepsTheRoom() {
        val room = hostRoom(CreateRoomInput(title = "Short visit"))
        inLiveRoom(room) { controller, live ->
            val lk = live.vm.room.value!!
            // LEAVE_ROOM only disconnects: navigation leaves the live room, but the stored room
            // must still be found.
            live.childFragmentManager.setFragmentResult("leave_room_sheet_key", bundleOf("leave_room_action" to LeaveRoomActions.LEAVE_ROOM))
            Jobs.await("the room left") { Jobs.nav(controller.get()).currentDestination?.id != R.id.liveRoomFragment }
            assertEquals(Room.State.DISCONNECTED, lk.state)
            // A non-null read shows the room is still on the server after leaving.
            assertFalse(readRoom(room.id) == null)
        }
    }

    @Test
    fun goLiveFromTheConfirmationWithEventsAndAdvancedSettingsThenStop() {
        // Rumble is connected before the room is created with it as its only platform.
        synchronized(StubApi.server.state) { StubApi.server.state.connectPlatform("RUMBLE") }
        val room = hostRoom(CreateRoomInput(title = "Launch", platforms = Optional.present(listOf("RUMBLE"))))
        inLiveRoom(room) { _, live ->
            val vm = live.vm
            live.showStartStreamConfirmationSheet()
            Jobs.idle()
            val confirm = live.childFragmentManager.fragments.filterIsInstance<StartStreamConfirmationBottomSheet>().single()
            // The confirmation sheet's own view model supplies the platforms its button would
            // send; the room was made with RUMBLE only.
            val picked = Jobs.model<CreateRoomViewModel>(confirm).selectedPlatforms.value.toList()
            assertEquals(listOf("RUMBLE"), picked)
            val shown = mutableListOf<String?>()
            // Registered before the start and not recursive, so it records the tag of every sheet
            // whose view is created directly in the live room's child manager, even one that
            // closes again before the later checks.
            live.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { shown += f.tag }
            }, false)
            // What its "Go live" button sends.
            vm.startStream(room.id, UpdateRoomInput(platforms = Optional.present(picked), rumbleChannelId = Optional.present(null)))
            // The overall stream status and the single platform's own status must both reach LIVE;
            // single() throws if the room lists more than one platform.
            Jobs.await("live on the platform") {
                vm.streamStatus.value == StreamStatus.LIVE &&
                    vm.liveRoomResponse.value.toData()!!.platforms.single().fragments.platformStreamItem.status == PlatformStreamStatus.LIVE
            }
            // The starting sheet is found among the recorded tags because it closes on its own and
            // may already be gone.
            assertTrue("the stream-starting sheet was shown", "StreamStartingBottomSheet" in shown)
            Jobs.await("the starting sheet closed") { live.childFragmentManager.findFragmentByTag("StreamStartingBottomSheet") == null }

            live.showStreamAdvanceSettingsSheet()
            Jobs.idle()
            assertTrue(live.childFragmentManager.fragments.any { it is StreamAdvanceSettingsBottomSheet && it.view != null })
            // The visibility setting is changed through the view model, then read back from the
            // server.
            vm.updateStreamVisibilitySetting(room.id, StreamVisibilitySetting.RUMBLE_AND_LOCALS)
            Jobs.await("the visibility saved") { readRoom(room.id)?.streamVisibilitySetting == StreamVisibilitySetting.RUMBLE_AND_LOCALS }

            // END_STREAM ends only the stream, so the room can still be read and its stream status
            // shows ENDED.
            live.childFragmentManager.setFragmentResult("end_stream_sheet_key", bundleOf("end_stream_action" to EndStreamActions.END_STREAM))
            Jobs.await("the stream ended") { vm.streamStatus.value == StreamStatus.ENDED }
            assertEquals(StreamStatus.ENDED, readRoom(room.id)?.stream?.fragments?.streamItem?.status)
            // The stop call's own response must be Success too, not just the resulting status.
            assertTrue(vm.stopStreamResponse.value is Resource.Success)
        }
    }

    @Test
    fun aDestinationFailingShowsTheErrorAndCountdownAndTheStreamContinuesWithoutIt() {
        // YouTube is never signed in here, so the stand-in fails it when the stream starts.
        synchronized(StubApi.server.state) { StubApi.server.state.connectPlatform("RUMBLE") }
        // The room lists both platforms, so the start below sends both.
        val room = hostRoom(CreateRoomInput(title = "Two ways", platforms = Optional.present(listOf("RUMBLE", "YOUTUBE"))))
        inLiveRoom(room) { _, live ->
            val vm = live.vm
            // The sheet's spinner animates forever, and each frame it asks for would advance the clock and run at once:
            // paused, frames run only as idle() moves the clock on.
            ShadowChoreographer.setPaused(true)
            vm.startStream(room.id, UpdateRoomInput(platforms = Optional.present(listOf("RUMBLE", "YOUTUBE")),
                rumbleChannelId = Optional.present(null)))
            // Looks up one platform's status in the latest room response by its id, and the ids
            // here are the platform names. single() throws if that id is missing or repeated.
            fun status(id: String) = vm.liveRoomResponse.value.toData()!!.platforms
                .single { it.fragments.platformStreamItem.id == id }.fragments.platformStreamItem.status
            // READY_SOME_ERROR with YouTube in ERROR and a non-null abort duration means the
            // countdown to ending the stream is running.
            Jobs.await("YouTube failed with the abort countdown running") {
                vm.streamStatus.value == StreamStatus.READY_SOME_ERROR && status("YOUTUBE") == PlatformStreamStatus.ERROR &&
                    vm.abortingInDuration.value != null
            }
            val sheet = live.childFragmentManager.findFragmentByTag("StreamStartingBottomSheet")!!.requireView()
            // takeIf yields null until the labels include the continue action, and the labels list
            // then serves as one snapshot for the asserts below.
            val shown = Jobs.await("the sheet shows the error and its actions") {
                Jobs.nodes(sheet).flatMap(Jobs::labels).takeIf { "Continue without YouTube" in it }
            }
            assertTrue(shown.toString(), listOf("The stream couldn't start", "YouTube", "Error", "End stream").all { it in shown })
            // The countdown's number changes while it runs, so only its fixed prefix is checked.
            assertTrue(shown.toString(), shown.any { it.startsWith("Stream ending in ") })

            Jobs.tap("Continue without YouTube", sheet)
            Jobs.await("live without YouTube") { vm.streamStatus.value == StreamStatus.LIVE && status("RUMBLE") == PlatformStreamStatus.LIVE }
            // Continuing without YouTube confirms the stream, and that confirm response must be
            // Success.
            assertTrue(vm.confirmStreamResponse.value is Resource.Success)
            // YouTube stays in ERROR; continuing goes on without it rather than retrying it.
            assertEquals(PlatformStreamStatus.ERROR, status("YOUTUBE"))
            assertEquals(StreamStatus.LIVE, readRoom(room.id)?.stream?.fragments?.streamItem?.status)
            Jobs.await("the starting sheet closed") { live.childFragmentManager.findFragmentByTag("StreamStartingBottomSheet") == null }
        }
    }

    @Test
    fun joinRequestsArriveAndAreApprovedOrRejected() {
        // The room is created with requiresApproval set to true, which the join requests below are
        // made for.
        val room = hostRoom(CreateRoomInput(title = "By invitation", requiresApproval = Optional.present(true)))
        val join = RoomModule().provideJoinRoomUseCases(AppModule.provideRoomRepository())
        inLiveRoom(room) { _, live ->
            val vm = live.vm
            runBlocking {
                // The requests are created only after the host has entered, so the view model's
                // list must update while the room is open.
                join.createJoinRequestUseCase(JoinRequestInput(room.id, "Ana"))
                join.createJoinRequestUseCase(JoinRequestInput(room.id, "Ben"))
            }
            // Order matters: Ana's request was created first, and the destructuring below relies
            // on that.
            Jobs.await("both requests shown") { vm.joinRequests.value.map { it.name } == listOf("Ana", "Ben") }
            val (ana, ben) = vm.joinRequests.value

            // Each action is called directly with a fresh SnackbarHostState that nothing displays.
            ApproveJoinRequestAction(vm, SnackbarHostState())(ana)
            RejectJoinRequestAction(vm, SnackbarHostState())(ben)
            // Answered requests leave the pending list, so an empty list means both were handled.
            Jobs.await("both answered") { vm.joinRequests.value.isEmpty() }
            runBlocking {
                // Statuses are read back through the use case, so each answer must have reached
                // the server.
                assertEquals(JoinRequestStatus.APPROVED, join.joinRequestUseCase(ana.id).toData()?.fragments?.joinRequestItem?.status)
                assertEquals(JoinRequestStatus.REJECTED, join.joinRequestUseCase(ben.id).toData()?.fragments?.joinRequestItem?.status)
            }
        }
    }
}
