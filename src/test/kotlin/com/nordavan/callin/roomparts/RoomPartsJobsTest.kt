/*
 * Robolectric tests that drive MainActivity against the test server in StubApi.server: a guest
 * joining by invite link or slug, a host acting on a participant, running the call-in queue, and
 * pinning a chat message. The host's other device is played by raw HTTP calls (gql, post and queue
 * joins) made on the test thread. Each test then polls with Jobs.await until both the server
 * state, read through stubRoom, and the view models or screens show the change. The host-side
 * tests start from hostInRoom, which signs in, creates a room, loads it through the room use case
 * and hands it to LiveRoomViewModel before navigating, as the dashboard does.
 */
package com.nordavan.callin.roomparts

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.DialogFragment
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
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
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ActivityController

/** Guest joins, participant actions, the call-in queue and live chat, from MainActivity. */
class RoomPartsJobsTest : AppTest() {
    /** Each test starts signed out. */
    @Before
    fun signedOut() = runBlocking { Jobs.prefs.clearAllPreferences() }

    /**
     * One client is shared by every helper here; all calls use execute(), so they block the test
     * thread until the server answers.
     */
    private val http = OkHttpClient()

    /** A GraphQL call to the stand-in as another client (the host's other device) makes it. */
    private fun gql(query: String, token: String? = null): JSONObject {
        // The query goes in a JSON body under "query". The Authorization header is added only when
        // a token is given, which lets hostToken call dummyLogin before any token exists.
        val request = Request.Builder().url(StubApi.server.graphqlUrl)
            .post(JSONObject().put("query", query).toString().toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", it) } }.build()
        // use closes the response after the body is read. getJSONObject("data") throws when the
        // reply has no data object, which fails the test at that call.
        return JSONObject(http.newCall(request).execute().use { it.body!!.string() }).getJSONObject("data")
    }

    /**
     * The path is resolved against the server's base URL, and the test fails with the path as its
     * message unless the reply is 2xx.
     */
    private fun post(path: String, body: String = "") = http.newCall(Request.Builder().url(StubApi.server.baseUrl.resolve(path)!!)
        .post(body.toRequestBody("text/plain".toMediaType())).build()).execute().use { assertTrue(path, it.isSuccessful) }

    /**
     * requiresApproval is interpolated as Kotlin's true or false, which is also a GraphQL boolean
     * literal.
     */
    private fun createRoom(token: String, requiresApproval: Boolean) =
        gql("mutation { createRoom(input: {title: \"Parts room\", requiresApproval: $requiresApproval}) { id } }", token)
            .getJSONObject("createRoom").getString("id")

    /** The Compose nodes on the activity's window, or on a sheet's own window, show [label]. */
    private fun shows(root: View, label: String) = Jobs.nodes(root).any { label in Jobs.labels(it) }
    /**
     * A bottom sheet's Compose nodes live in the dialog's own window, not the activity's. This
     * throws until the dialog exists, so callers get the sheet through sheet(), which waits for
     * that.
     */
    private fun sheetRoot(sheet: DialogFragment) = sheet.dialog!!.window!!.decorView

    /**
     * Signs in as "host" on the server only, to get a token for acting as the host's other device.
     */
    private fun hostToken() = gql("mutation { dummyLogin(userId: \"host\") { token } }").getJSONObject("dummyLogin").getString("token")

    @Test
    fun guestJoinsByInviteLinkAndEntersOnApproval() {
        // The room requires approval, so the guest can only enter once the host approves the
        // request made below.
        val hostToken = hostToken()
        val roomId = createRoom(hostToken, requiresApproval = true)
        Jobs.grantCameraAndMic()
        Jobs.launch().use { controller ->
            Jobs.idle()
            // Delivers the join/<roomId> link to the running activity as a VIEW intent, the way a
            // tapped invite link would arrive.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(StubApi.server.baseUrl.resolve("join/$roomId").toString())))
            val window = controller.get().window.decorView
            // Waiting for the "Next" label as well as the destination makes sure the screen has
            // composed before type and tap look for its nodes.
            Jobs.await("guest information screen") { Jobs.nav(controller.get()).currentDestination?.id == R.id.enterGuestInformationFragment && shows(window, "Next") }
            Jobs.type("Guest Ann", root = window, label = "Display name")
            Jobs.tap("Next", window)
            Jobs.await("permission screen") { Jobs.nav(controller.get()).currentDestination?.id == R.id.requestPermissionFragment }
            Jobs.idle()
            Jobs.tap("Request to join", window)
            // A lambda, so each call re-reads the room's join requests. The await matches
            // "PENDING" anywhere in the returned JSON.
            val request = { gql("{ room(id: \"$roomId\") { joinRequests { joinRequests { id name status } } } }", hostToken) }
            Jobs.await("join request sent") { request().toString().contains("PENDING") }
            // The room is new, so the first join request is this guest's. Despite its name, the
            // value holds the whole request object.
            val requestId = request().getJSONObject("room").getJSONObject("joinRequests").getJSONArray("joinRequests").getJSONObject(0)
            assertEquals("Guest Ann", requestId.getString("name"))
            Jobs.idle()
            // The approval comes from the host's token; the app has to learn of it from the server
            // and move the guest into the live room.
            gql("mutation { approveJoinRequest(joinRequestId: \"${requestId.getString("id")}\") { id } }", hostToken)
            Jobs.await("live room") { Jobs.nav(controller.get()).currentDestination?.id == R.id.liveRoomFragment }
            assertEquals(roomId, Jobs.model<LiveRoomViewModel>(controller.get()).liveRoomId)
        }
    }

    @Test
    fun guestEntersASlugAndAWrongOneIsRefused() {
        val roomId = createRoom(hostToken(), requiresApproval = false)
        Jobs.launch().use { controller ->
            Jobs.await("login") { Jobs.nav(controller.get()).currentDestination?.id == R.id.loginFragment }
            // Jumps from login straight to the slug screen through its navigation action.
            Jobs.nav(controller.get()).navigate(R.id.action_loginFragment_to_enterSlugFragment)
            val window = controller.get().window.decorView
            Jobs.await("slug screen") { shows(window, "Next") }
            Jobs.type("no-such-room", root = window, label = "Link Slug")
            Jobs.tap("Next", window)
            // An unknown slug must leave the guest on the slug screen, which the next assert
            // checks.
            Jobs.await("error shown") { shows(window, "Something went wrong. Please try again.") }
            assertEquals(R.id.enterSlugFragment, Jobs.nav(controller.get()).currentDestination?.id)
            // The room id works as the slug for a room that was just created.
            Jobs.type(roomId, root = window, label = "Link Slug")
            Jobs.tap("Next", window)
            Jobs.await("guest information") { shows(window, "Join Host's room") }
            assertEquals(R.id.enterGuestInformationFragment, Jobs.nav(controller.get()).currentDestination?.id)
        }
    }

    /**
     * The getters re-read the controller on every access, so the activity, view model and shown
     * fragment are always the current ones.
     */
    private class InRoom(val controller: ActivityController<MainActivity>, val roomId: String) {
        val activity get() = controller.get()
        val live get() = Jobs.model<LiveRoomViewModel>(activity)
        val fragment get() = Jobs.shown(activity) as LiveRoomFragment
    }

    /** The signed-in host enters a new room as the dashboard does after creating it. */
    private fun hostInRoom(): InRoom {
        // The session and permissions are set before launch, and the wait below makes sure the
        // stored user is "host" before the activity starts.
        Jobs.signedIn()
        Jobs.grantCameraAndMic()
        // runCatching turns a throw from the userId getter into null, so the wait keeps polling
        // instead of failing.
        Jobs.await("signed in") { com.nordavan.callin.util.User.isLoggedIn() && runCatching { com.nordavan.callin.util.User.userId }.getOrNull() == "host" }
        val controller = Jobs.launch()
        Jobs.await("dashboard") { Jobs.nav(controller.get()).currentDestination?.id == R.id.dashboardFragment }
        val roomId = createRoom(StubApi.token, requiresApproval = false)
        // Loads the room through the app's own use case and repository, giving the view model the
        // same data the dashboard would pass on.
        val room = runBlocking { RoomModule().provideRoomUseCases(AppModule.provideRoomRepository()).roomUseCase(roomId) }
        // The cast throws unless the load returned Resource.Success, failing the test before
        // navigation.
        Jobs.model<LiveRoomViewModel>(controller.get()).setLiveRoomResponse(room as Resource.Success)
        Jobs.nav(controller.get()).navigate(R.id.action_dashboardFragment_to_liveRoomFragment)
        // Both checks are needed: the destination can change before the fragment is shown.
        Jobs.await("live room") { Jobs.nav(controller.get()).currentDestination?.id == R.id.liveRoomFragment && Jobs.shown(controller.get()) is LiveRoomFragment }
        Jobs.idle()
        return InRoom(controller, roomId)
    }

    /**
     * Polls the manager for the tagged fragment until its dialog exists, then idles so the sheet's
     * content has composed before it is used.
     */
    private fun sheet(fm: androidx.fragment.app.FragmentManager, tag: String): DialogFragment =
        Jobs.await("sheet $tag") { (fm.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.dialog != null } }.also { Jobs.idle() }

    /**
     * The server's state is read under its own lock. HashMap makes a shallow copy of the room map,
     * so the nested maps are still the server's.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stubRoom(roomId: String): Map<String, Any?> = synchronized(StubApi.server.state) { HashMap(StubApi.server.state.rooms[roomId]!!) }

    @Test
    fun hostActsOnAParticipant() {
        val r = hostInRoom()
        r.controller.use {
            // Adds "guest-1" to the LiveKit room with "{}" as its metadata, as a remote
            // participant joining would.
            val guest = r.live.room.value!!.addRemoteParticipant("guest-1", "{}")
            guest.setSourceEnabled(io.livekit.android.room.track.Track.Source.MICROPHONE, true)
            Jobs.idle()
            r.fragment.showParticipantsSheet()
            val participants = sheet(r.fragment.childFragmentManager, "ParticipantsBottomSheet")
                as com.nordavan.callin.ui.room.live.participants.ParticipantsBottomSheet
            // Reads one field of guest-1's entry in the server room's participants map. It is null
            // while the server holds no entry, so the awaits keep polling.
            @Suppress("UNCHECKED_CAST")
            val state = { key: String -> ((stubRoom(r.roomId)["participants"] as Map<String, Map<String, Any?>>?)?.get("guest-1"))?.get(key) }
            // The participant row's options, as the sheet opens them; the server's metadata is played here.
            val option = { label: String, metadata: String ->
                guest.metadata = metadata
                Jobs.idle()
                participants.showUserOptionsSheet("guest-1", "Guest Bob", r.roomId)
                val options = sheet(participants.childFragmentManager, "UserOptionsBottomSheet")
                Jobs.tap(label, sheetRoot(options))
                options
            }
            // Each option call first sets the metadata that its label depends on. For example,
            // "Undo permanent mute" is tapped with isForceMuted true, and "Remove as moderator"
            // with isModerator true.
            option("Mute", "{}"); Jobs.await("muted") { state("muted") == true }
            option("Permanent mute", "{}"); Jobs.await("force muted") { state("forceMuted") == true }
            option("Undo permanent mute", """{"isForceMuted":true}"""); Jobs.await("force mute undone") { state("forceMuted") == false }
            option("Promote to moderator", "{}"); Jobs.await("moderator") { state("moderator") == true }
            option("Remove as moderator", """{"isModerator":true}"""); Jobs.await("moderator revoked") { state("moderator") == false }
            // Kick does not act at once: it opens a confirm sheet inside the options sheet's child
            // manager.
            val options = option("Kick", "{}")
            val kick = sheet(options.childFragmentManager, "KickUserBottomSheet")
            Jobs.tap("Confirm", sheetRoot(kick))
            Jobs.await("kicked") { state("kicked") == true }
            // A participant with no metadata set: LiveKit gives "", which is no JSON object.
            val plain = r.live.room.value!!.addRemoteParticipant("guest-2", "")
            plain.setSourceEnabled(io.livekit.android.room.track.Track.Source.CAMERA, true)
            Jobs.idle()
            // An empty metadata string must neither drop the participant from participantList nor
            // break the list.
            assertTrue(plain in r.live.participantList.value)
            // After the third participant arrives, the open participants sheet's count reads
            // "3/9".
            assertTrue(shows(sheetRoot(participants), "3/9"))
        }
    }

    @Test
    fun hostRunsTheCallInQueue() {
        val r = hostInRoom()
        r.controller.use {
            // Posts the same fragment result that the room options sheet sends for CALLERS, which
            // opens the callers sheet.
            r.fragment.childFragmentManager.setFragmentResult("live_room_options_sheet_key",
                androidx.core.os.bundleOf("live_room_options_action" to com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions.CALLERS))
            Jobs.idle()
            val callers = sheet(r.fragment.childFragmentManager, "CallersBottomSheet")
            val vm = Jobs.model<com.nordavan.callin.ui.room.live.callers.CallersViewModel>(r.controller.get())
            // The sheet's buttons are only tapped once the overflow has loaded.
            Jobs.await("queue loaded") { vm.callerOverflowResponse.value is Resource.Success }
            Jobs.tap("Start taking callers", sheetRoot(callers))
            Jobs.await("queue open") { stubRoom(r.roomId)["queueOpen"] == true && vm.isCallerQueueOpen.value }
            val join = { who: List<String> -> who.forEach {
                // A GET to queue/<roomId>?name=… adds one caller on the server. The response is
                // closed without being read.
                http.newCall(Request.Builder().url(StubApi.server.baseUrl.resolve("queue/${r.roomId}?name=$it")!!).build()).execute().close()
            } }
            join(listOf("Ann", "Ben", "Cy", "Dee", "Eve", "Fay", "Gus", "Hal"))
            // The eight callers split 5 in the visible queue and 3 in the overflow (5 + 3 = 8),
            // which the total of 8 below confirms.
            Jobs.await("callers arrive") { vm.callerQueue.value.size == 5 && vm.callerOverflowResponse.value.toData()?.size == 3 }
            Jobs.idle()
            assertEquals(8, vm.totalCallersCount.intValue)
            Jobs.tap("Take next caller", sheetRoot(callers))
            // Callers are taken in join order, so Ann goes first, and the total then drops from 8
            // to 7.
            Jobs.await("next caller taken") { (stubRoom(r.roomId)["activeCaller"] as Map<*, *>?)?.get("name") == "Ann" && vm.activeCaller.value?.name == "Ann" }
            Jobs.await("one caller fewer") { vm.totalCallersCount.intValue == 7 }
            // Inviting the active caller on screen: the sheet asks, Invite closes it.
            Jobs.tap("Invite", sheetRoot(callers))
            val invite = sheet(callers.childFragmentManager, "InviteCallerBottomSheet")
            assertTrue(shows(sheetRoot(invite), "Invite Ann on screen?"))
            Jobs.tap("Invite", sheetRoot(invite))
            Jobs.await("invite sheet closed") { callers.childFragmentManager.findFragmentByTag("InviteCallerBottomSheet") == null }
            // A row's options, as its "more" button opens them.
            val option = { name: String, type: CallerOptionsType, label: String ->
                val caller = (vm.callerQueue.value + vm.callerOverflowResponse.value.toData()!!).first { it.name == name }.toCaller()
                CallerOptionsBottomSheet.showBottomSheet(callers.childFragmentManager, "", r.roomId, caller, type)
                Jobs.tap(label, sheetRoot(sheet(callers.childFragmentManager, "CallerOptionsBottomSheet")))
            }
            // The server's caller list order, as the queue shows it.
            @Suppress("UNCHECKED_CAST") val names = { (stubRoom(r.roomId)["callers"] as List<Map<String, Any?>>).map { it["name"] } }
            option("Hal", CallerOptionsType.ALL, "Promote to up next")
            Jobs.await("moved up") { names().first() == "Hal" && vm.callerQueue.value.first().name == "Hal" }
            option("Ben", CallerOptionsType.REMOVE, "Remove")
            Jobs.await("kicked") { "Ben" !in names() && vm.callerQueue.value.none { it.name == "Ben" } }
            // After Ann was taken, Hal was promoted and Ben removed: 7 − 1 = 6 names, with Hal
            // first.
            assertEquals(listOf("Hal", "Cy", "Dee", "Eve", "Fay", "Gus"), names())
            // A queue row's Remove, behind it until swiped: the list scrolled to the first row, Hal's, and its Remove tapped.
            Jobs.nodes(sheetRoot(callers)).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1)
            // Taps the first "Remove" node found in the sheet, which the scroll above has brought
            // into view.
            Jobs.tap("Remove", sheetRoot(callers))
            Jobs.await("removed by swipe") { "Hal" !in names() && vm.callerQueue.value.none { it.name == "Hal" } }
            // The overflow loaded as one full page of 10: past its last row there is no next page to fetch.
            join((1..10).map { "Extra$it" })
            Jobs.await("ten more joined") { vm.callerOverflowResponse.value.toData()?.lastOrNull()?.name == "Extra10" }
            // Reloading fetches the overflow afresh as one page.
            vm.loadData(r.roomId)
            Jobs.await("overflow page") { vm.callerOverflowResponse.value.let { it is Resource.Success && it.data.size == 10 } }
            // Index 9 is the page's last row. Asking for the next page there must not append rows,
            // so ten ids, all distinct, must remain.
            vm.checkAndLoadNextPageIfRequired(9, r.roomId)
            Jobs.idle()
            val ids = vm.callerOverflowResponse.value.toData()!!.map { it.id }
            assertEquals(listOf(10, 10), listOf(ids.size, ids.toSet().size))
            // Closing the queue.
            runBlocking { vm.updateQueueSuspended(r.roomId, false) }
            Jobs.await("queue closed") { stubRoom(r.roomId)["queueOpen"] == false && !vm.isCallerQueueOpen.value }
        }
    }

    @Test
    fun hostPinsAndUnpinsAChatMessage() {
        val r = hostInRoom()
        r.controller.use {
            // Posts "Hello studio" to the room's chat as viewer1 through the REST path, as a
            // viewer would.
            post("rooms/${r.roomId}/chat?sender=viewer1", "Hello studio")
            Jobs.await("chat event") { r.live.liveChatEvents.value.any { it.payload.fragments.liveChatEventBasicItem?.content == "Hello studio" } }
            r.fragment.showLiveChatSheet()
            Jobs.idle()
            // The chat sheet is the only dialog open in the fragment's child manager at this
            // point, so the first one is taken.
            val chat = r.fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
            Jobs.idle()
            // The pinned message as the app knows it, read from the room response's canvas; null
            // when nothing is pinned.
            val pinned = { r.live.liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.chatMessagePinned }
            // The message's options: pin it.
            Jobs.tap("Hello studio", sheetRoot(chat))
            Jobs.tap("Pin comment", sheetRoot(sheet(chat.childFragmentManager, "LiveChatOptionsBottomSheet")))
            // Pinning must reach the server and also come back into the room response.
            Jobs.await("pinned") { stubRoom(r.roomId)["pinned"] != null && pinned()?.content == "Hello studio" }
            Jobs.tap("Unpin", sheetRoot(chat))
            Jobs.await("unpinned") { stubRoom(r.roomId)["pinned"] == null && pinned() == null }
        }
    }
}
