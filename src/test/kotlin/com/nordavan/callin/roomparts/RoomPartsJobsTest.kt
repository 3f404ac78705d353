package com.nordavan.callin.roomparts

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.nordavan.callin.MainActivity
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.di.AppModule
import com.nordavan.callin.di.RoomModule
import com.nordavan.callin.ui.room.live.LiveRoomFragment
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.callers.CallerOptionsBottomSheet
import com.nordavan.callin.ui.room.live.callers.CallerOptionsType
import com.nordavan.callin.models.toCaller
import com.nordavan.callin.util.AppPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Jobs 3 (guest joins), 10 (participant actions), 11 (call-in queue) and 12 (live chat), from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class RoomPartsJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { StubApi.server }
    }

    /** Compose keeps the main thread's Choreographer in static dispatchers; Robolectric gives each test a new one. */
    @Before
    fun currentChoreographer() {
        val choreographer = android.view.Choreographer.getInstance()
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
            ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
        }
        runBlocking { AppPreferences(RuntimeEnvironment.getApplication()).clearAllPreferences() }
    }

    private val http = OkHttpClient()

    /** A GraphQL call to the stand-in as another client (the host's other device) makes it. */
    private fun gql(query: String, token: String? = null): JSONObject {
        val request = Request.Builder().url(StubApi.server.graphqlUrl)
            .post(JSONObject().put("query", query).toString().toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", it) } }.build()
        return JSONObject(http.newCall(request).execute().use { it.body!!.string() }).getJSONObject("data")
    }

    private fun post(path: String, body: String = "") = http.newCall(Request.Builder().url(StubApi.server.baseUrl.resolve(path)!!)
        .post(body.toRequestBody("text/plain".toMediaType())).build()).execute().use { assertTrue(path, it.isSuccessful) }

    private fun createRoom(token: String, requiresApproval: Boolean) =
        gql("mutation { createRoom(input: {title: \"Parts room\", requiresApproval: $requiresApproval}) { id } }", token)
            .getJSONObject("createRoom").getString("id")

    /** State written outside composition reaches the screens through the snapshot's apply notifications, sent here as Compose's test rule does. */
    private fun idle(times: Int = 20) = repeat(times) {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
    }

    private fun until(what: String, check: () -> Boolean) {
        repeat(300) { if (check()) return; idle(1) }
        assertTrue(what, check())
    }

    private fun nav(controller: ActivityController<MainActivity>) =
        (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    private fun shown(controller: ActivityController<MainActivity>): Fragment =
        (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes on the activity's window, or on a sheet's own window. */
    private fun nodes(root: View): List<SemanticsNode> = roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    private fun sheetRoot(sheet: DialogFragment) = sheet.dialog!!.window!!.decorView

    private fun SemanticsNode.label() = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text },
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(),
        config.getOrNull(SemanticsProperties.EditableText)?.text,
    ).joinToString(" | ")

    private fun click(root: View, label: String) {
        val node = nodes(root).firstOrNull { it.label() == label && SemanticsActions.OnClick in it.config }
            ?: error("No button $label in ${nodes(root).map { it.label() }}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(root: View, field: String, text: String) {
        nodes(root).first { field in it.label() && SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun hostToken() = gql("mutation { dummyLogin(userId: \"host\") { token } }").getJSONObject("dummyLogin").getString("token")

    private fun <T : androidx.lifecycle.ViewModel> model(controller: ActivityController<MainActivity>, type: Class<T>) =
        ViewModelProvider(controller.get())[type]

    @Test
    fun guestJoinsByInviteLinkAndEntersOnApproval() {
        val hostToken = hostToken()
        val roomId = createRoom(hostToken, requiresApproval = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(StubApi.server.baseUrl.resolve("join/$roomId").toString())))
            val window = controller.get().window.decorView
            until("guest information screen") { nav(controller).currentDestination?.id == R.id.enterGuestInformationFragment && nodes(window).any { it.label() == "Next" } }
            type(window, "Display name", "Guest Ann")
            click(window, "Next")
            until("permission screen") { nav(controller).currentDestination?.id == R.id.requestPermissionFragment }
            idle()
            click(window, "Request to join")
            val request = { gql("{ room(id: \"$roomId\") { joinRequests { joinRequests { id name status } } } }", hostToken) }
            until("join request sent") { request().toString().contains("PENDING") }
            val requestId = request().getJSONObject("room").getJSONObject("joinRequests").getJSONArray("joinRequests").getJSONObject(0)
            assertEquals("Guest Ann", requestId.getString("name"))
            idle()
            gql("mutation { approveJoinRequest(joinRequestId: \"${requestId.getString("id")}\") { id } }", hostToken)
            until("live room") { nav(controller).currentDestination?.id == R.id.liveRoomFragment }
            assertEquals(roomId, model(controller, LiveRoomViewModel::class.java).liveRoomId)
        }
    }

    @Test
    fun guestEntersASlugAndAWrongOneIsRefused() {
        val roomId = createRoom(hostToken(), requiresApproval = false)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            until("login") { nav(controller).currentDestination?.id == R.id.loginFragment }
            nav(controller).navigate(R.id.action_loginFragment_to_enterSlugFragment)
            val window = controller.get().window.decorView
            until("slug screen") { nodes(window).any { it.label() == "Next" } }
            type(window, "Link Slug", "no-such-room")
            click(window, "Next")
            until("error shown") { nodes(window).any { it.label() == "Something went wrong. Please try again." } }
            assertEquals(R.id.enterSlugFragment, nav(controller).currentDestination?.id)
            type(window, "Link Slug", roomId)
            click(window, "Next")
            until("guest information") { nodes(window).any { it.label() == "Join Host's room" } }
            assertEquals(R.id.enterGuestInformationFragment, nav(controller).currentDestination?.id)
        }
    }

    private class InRoom(val controller: ActivityController<MainActivity>, val roomId: String) {
        val activity get() = controller.get()
        val live get() = ViewModelProvider(activity)[LiveRoomViewModel::class.java]
        val fragment get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as LiveRoomFragment
    }

    /** The signed-in host enters a new room as the dashboard does after creating it. */
    private fun hostInRoom(): InRoom {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        runBlocking { prefs.saveAuthToken(StubApi.token); prefs.saveLoggedIn(true); prefs.saveUserId("host"); prefs.saveOnboarded(true) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        until("signed in") { com.nordavan.callin.util.User.isLoggedIn() && runCatching { com.nordavan.callin.util.User.userId }.getOrNull() == "host" }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        until("dashboard") { nav(controller).currentDestination?.id == R.id.dashboardFragment }
        val roomId = createRoom(StubApi.token, requiresApproval = false)
        val room = runBlocking { RoomModule().provideRoomUseCases(AppModule.provideRoomRepository()).roomUseCase(roomId) }
        ViewModelProvider(controller.get())[LiveRoomViewModel::class.java].setLiveRoomResponse(room as Resource.Success)
        nav(controller).navigate(R.id.action_dashboardFragment_to_liveRoomFragment)
        until("live room") { nav(controller).currentDestination?.id == R.id.liveRoomFragment && shown(controller) is LiveRoomFragment }
        idle()
        return InRoom(controller, roomId)
    }

    private fun sheet(fm: androidx.fragment.app.FragmentManager, tag: String): DialogFragment {
        var found: DialogFragment? = null
        until("sheet $tag") { found = fm.findFragmentByTag(tag) as DialogFragment?; found?.dialog != null }
        idle()
        return found!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun stubRoom(roomId: String): Map<String, Any?> = synchronized(StubApi.server.state) { HashMap(StubApi.server.state.rooms[roomId]!!) }

    @Test
    fun hostActsOnAParticipant() {
        val r = hostInRoom()
        r.controller.use {
            val guest = r.live.room.value!!.addRemoteParticipant("guest-1", "{}")
            guest.setSourceEnabled(io.livekit.android.room.track.Track.Source.MICROPHONE, true)
            idle()
            r.fragment.showParticipantsSheet()
            val participants = sheet(r.fragment.childFragmentManager, "ParticipantsBottomSheet")
                as com.nordavan.callin.ui.room.live.participants.ParticipantsBottomSheet
            @Suppress("UNCHECKED_CAST")
            val state = { key: String -> ((stubRoom(r.roomId)["participants"] as Map<String, Map<String, Any?>>?)?.get("guest-1"))?.get(key) }
            // The participant row's options, as the sheet opens them; the server's metadata is played here.
            val option = { label: String, metadata: String ->
                guest.metadata = metadata
                idle()
                participants.showUserOptionsSheet("guest-1", "Guest Bob", r.roomId)
                val options = sheet(participants.childFragmentManager, "UserOptionsBottomSheet")
                click(sheetRoot(options), label)
                options
            }
            option("Mute", "{}"); until("muted") { state("muted") == true }
            option("Permanent mute", "{}"); until("force muted") { state("forceMuted") == true }
            option("Undo permanent mute", """{"isForceMuted":true}"""); until("force mute undone") { state("forceMuted") == false }
            option("Promote to moderator", "{}"); until("moderator") { state("moderator") == true }
            option("Remove as moderator", """{"isModerator":true}"""); until("moderator revoked") { state("moderator") == false }
            val options = option("Kick", "{}")
            val kick = sheet(options.childFragmentManager, "KickUserBottomSheet")
            click(sheetRoot(kick), "Confirm")
            until("kicked") { state("kicked") == true }
        }
    }

    @Test
    fun hostRunsTheCallInQueue() {
        val r = hostInRoom()
        r.controller.use {
            r.fragment.childFragmentManager.setFragmentResult("live_room_options_sheet_key",
                androidx.core.os.bundleOf("live_room_options_action" to com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions.CALLERS))
            idle()
            val callers = sheet(r.fragment.childFragmentManager, "CallersBottomSheet")
            val vm = model(r.controller, com.nordavan.callin.ui.room.live.callers.CallersViewModel::class.java)
            until("queue loaded") { vm.callerOverflowResponse.value is Resource.Success }
            click(sheetRoot(callers), "Start taking callers")
            until("queue open") { stubRoom(r.roomId)["queueOpen"] == true && vm.isCallerQueueOpen.value }
            listOf("Ann", "Ben", "Cy", "Dee", "Eve", "Fay", "Gus", "Hal").forEach {
                http.newCall(Request.Builder().url(StubApi.server.baseUrl.resolve("queue/${r.roomId}?name=$it")!!).build()).execute().close()
            }
            until("callers arrive") { vm.callerQueue.value.size == 5 && vm.callerOverflowResponse.value.toData()?.size == 3 }
            idle()
            click(sheetRoot(callers), "Take next caller")
            until("next caller taken") { (stubRoom(r.roomId)["activeCaller"] as Map<*, *>?)?.get("name") == "Ann" && vm.activeCaller.value?.name == "Ann" }
            // A row's options, as its "more" button opens them.
            val option = { name: String, type: CallerOptionsType, label: String ->
                val caller = (vm.callerQueue.value + vm.callerOverflowResponse.value.toData()!!).first { it.name == name }.toCaller()
                CallerOptionsBottomSheet.showBottomSheet(callers.childFragmentManager, "", r.roomId, caller, type)
                click(sheetRoot(sheet(callers.childFragmentManager, "CallerOptionsBottomSheet")), label)
            }
            @Suppress("UNCHECKED_CAST") val names = { (stubRoom(r.roomId)["callers"] as List<Map<String, Any?>>).map { it["name"] } }
            option("Hal", CallerOptionsType.ALL, "Promote to up next")
            until("moved up") { names().first() == "Hal" && vm.callerQueue.value.first().name == "Hal" }
            option("Ben", CallerOptionsType.REMOVE, "Remove")
            until("kicked") { "Ben" !in names() && vm.callerQueue.value.none { it.name == "Ben" } }
            assertEquals(listOf("Hal", "Cy", "Dee", "Eve", "Fay", "Gus"), names())
            // Closing the queue.
            runBlocking { vm.updateQueueSuspended(r.roomId, false) }
            until("queue closed") { stubRoom(r.roomId)["queueOpen"] == false && !vm.isCallerQueueOpen.value }
        }
    }

    @Test
    fun hostPinsAndUnpinsAChatMessage() {
        val r = hostInRoom()
        r.controller.use {
            post("rooms/${r.roomId}/chat?sender=viewer1", "Hello studio")
            until("chat event") { r.live.liveChatEvents.value.any { it.payload.fragments.liveChatEventBasicItem?.content == "Hello studio" } }
            r.fragment.showLiveChatSheet()
            idle()
            val chat = r.fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
            idle()
            val pinned = { r.live.liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.chatMessagePinned }
            // The message's options: pin it.
            click(sheetRoot(chat), nodes(sheetRoot(chat)).first { "Hello studio" in it.label() }.label())
            click(sheetRoot(sheet(chat.childFragmentManager, "LiveChatOptionsBottomSheet")), "Pin comment")
            until("pinned") { stubRoom(r.roomId)["pinned"] != null && pinned()?.content == "Hello studio" }
            click(sheetRoot(chat), "Unpin")
            until("unpinned") { stubRoom(r.roomId)["pinned"] == null && pinned() == null }
        }
    }
}
