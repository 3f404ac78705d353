package com.nordavan.callin.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.ViewRootForTest
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import com.nordavan.callin.MainActivity
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import com.nordavan.callin.ui.dashboard.RemovePremiereVideoBottomSheet
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsBottomSheet
import com.nordavan.callin.util.AppPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Helpers of the dashboard, template, video and clip job tests: the host signed in, the API stand-in's data, taps. */
object Jobs {
    private val http = OkHttpClient()

    /** Runs a GraphQL document against the stand-in as the signed-in host and returns its data. */
    fun gql(query: String): JSONObject {
        val body = JSONObject().put("query", query).toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(StubApi.server.graphqlUrl).header("Authorization", StubApi.token).post(body).build()
        val json = JSONObject(http.newCall(request).execute().use { it.body!!.string() })
        assertTrue(json.toString(), !json.has("errors"))
        return json.getJSONObject("data")
    }

    /** The host's rooms removed, so the dashboard shows the one a test makes. */
    fun deleteRooms() {
        val rooms = gql("{ rooms { id } }").getJSONArray("rooms")
        for (i in 0 until rooms.length()) gql("mutation { deleteRoom(id: \"${rooms.getJSONObject(i).getString("id")}\") }")
    }

    fun room(title: String, premiere: Boolean = false, platforms: String = ""): String =
        gql("mutation { createRoom(input: {title: \"$title\", isPremiere: $premiere, platforms: [$platforms]}) { id } }").getJSONObject("createRoom").getString("id")

    /** A video as the stand-in makes one: a room streamed and stopped. */
    fun video(title: String, platform: String = ""): String {
        val roomId = room(title, platforms = platform.let { if (it.isEmpty()) "" else "\"$it\"" })
        gql("mutation { startStream(roomId: \"$roomId\") }")
        gql("mutation { stopStream(roomId: \"$roomId\") }")
        gql("mutation { deleteRoom(id: \"$roomId\") }")
        return videoIds(title).first()
    }

    fun videoIds(title: String): List<String> {
        val videos = gql("{ videos(filter: \"$title\", limit: 50) { videos { id } } }").getJSONObject("videos").getJSONArray("videos")
        return (0 until videos.length()).map { videos.getJSONObject(it).getString("id") }
    }

    fun signedIn() {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.saveAuthToken(StubApi.token)
            prefs.saveLoggedIn(true)
            prefs.saveUserId("host")
            prefs.saveOnboarded(true)
        }
    }

    fun start(): ActivityController<MainActivity> {
        signedIn()
        firstWindow = allWindows().size
        unstickCompose()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    fun idle(rounds: Int = 20) = repeat(rounds) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(30)
    }

    /**
     * Compose keeps its UI dispatcher and snapshot notifier in statics, which outlive a test; Robolectric drops the
     * main looper's messages between tests, so a dispatch or notice scheduled at the end of an earlier test would
     * leave their "scheduled" flags set and the next test's screens would never recompose. Clears those flags.
     */
    private fun unstickCompose() {
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
        (GlobalSnapshotManager::class.java.getDeclaredField("sent").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }

    /** Idles until the condition holds (the API calls run on OkHttp threads). */
    fun await(what: String, condition: () -> Boolean) {
        repeat(100) { if (condition()) return; idle(1) }
        throw AssertionError("Timed out waiting for $what")
    }

    fun host(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    fun shown(activity: MainActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    inline fun <reified T : ViewModel> model(owner: ViewModelStoreOwner) = ViewModelProvider(owner)[T::class.java]

    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allWindows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>()
    }

    /** Windows left by earlier tests' activities come before this index and are not tapped. */
    private var firstWindow = 0

    /** The running test's windows, topmost first: the activity's, then sheets and pop-ups over it. */
    private fun windows() = allWindows().drop(firstWindow).reversed()

    /** Taps the topmost clickable Compose node whose text or description is [label]. */
    fun tap(label: String) {
        idle()
        val labels = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val nodes = windows().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        val node = nodes.firstOrNull { label in labels(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("No clickable \"$label\" on screen: ${nodes.map(labels)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    inline fun <reified T : Fragment> sheet(parent: Fragment): T =
        parent.childFragmentManager.fragments.filterIsInstance<T>().single()

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class DashboardJobsTest {
    companion object {
        /** The API address setting must point at the stand-in before RumbleStudio starts. */
        @BeforeClass @JvmStatic
        fun startApi() { StubApi.server }
    }

    @Test
    fun theDashboardShowsRoomVideosAndTemplatesRefreshesAndOpensRoomOptions() {
        Jobs.deleteRooms()
        Jobs.video("Dash video one")
        Jobs.gql("mutation { createTemplate(input: {title: \"Dash template\", description: \"d\", placeholderVideoId: \"v\"}) }")
        Jobs.room("Dash room")
        Jobs.start().use { controller ->
            val activity = controller.get()
            val dashboard = Jobs.shown(activity) as DashboardFragment
            val model = Jobs.model<DashboardViewModel>(dashboard)
            val liveRoom = Jobs.model<LiveRoomViewModel>(activity)
            Jobs.await("videos") { model.videoListResponse.value.toData().orEmpty().any { it.title == "Dash video one" } }
            Jobs.await("room") { liveRoom.liveRoomResponse.value.toData()?.title == "Dash room" }
            Jobs.await("templates") {
                Jobs.model<MainViewModel>(activity).templateListResponse.value.toData().orEmpty().any { it.title == "Dash template" }
            }

            Jobs.video("Dash video two")
            dashboard.refreshData()
            Jobs.await("refreshed videos") { model.videoListResponse.value.toData().orEmpty().any { it.title == "Dash video two" } }

            Jobs.tap(Jobs.string(R.string.more_actions))
            assertTrue(dashboard.childFragmentManager.fragments.any { it is LiveRoomOptionsBottomSheet })
        }
    }

    @Test
    fun removingAPremiereDeletesItsRoom() {
        Jobs.deleteRooms()
        val roomId = Jobs.room("Dash premiere", premiere = true)
        Jobs.start().use { controller ->
            val activity = controller.get()
            val dashboard = Jobs.shown(activity) as DashboardFragment
            val liveRoom = Jobs.model<LiveRoomViewModel>(activity)
            Jobs.await("premiere") { liveRoom.liveRoomResponse.value.toData()?.id == roomId }
            Jobs.tap(Jobs.string(R.string.remove))
            Jobs.sheet<RemovePremiereVideoBottomSheet>(dashboard)
            Jobs.tap(Jobs.string(R.string.remove))
            Jobs.await("room removed") { Jobs.gql("{ rooms { id } }").getJSONArray("rooms").length() == 0 }
            assertEquals(null, liveRoom.liveRoomId)
        }
    }
}
