/*
 * Test harness. AppTest runs each test class under Robolectric and starts StubApi before the app,
 * and Jobs drives the app the way a user would. Test data is made by posting GraphQL to StubApi
 * over OkHttp, and a session is written to AppPreferences before launch. launch records the
 * windows that already exist and resets Compose's statics; idle then pumps snapshots and the main
 * looper so screens catch up. tap and type gather nodes from the running test's windows, topmost
 * first, and poll through await until a match appears, because API work finishes on other threads.
 */
package com.nordavan.callin

import android.Manifest
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordavan.callin.util.AppPreferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** A test class that starts the app under Robolectric against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** The API address setting must point at the stand-in before RumbleStudio starts. */
        @BeforeClass @JvmStatic
        fun startApi() { StubApi.server }
    }
}

/** Helpers of the job tests: the host signed in, the API stand-in's data, the screens shown, taps. */
object Jobs {
    /**
     * One client serves every gql call, so connections are pooled.
     */
    private val http = OkHttpClient()

    /** Runs a GraphQL document against the stand-in as the signed-in host and returns its data. */
    fun gql(query: String): JSONObject {
        val body = JSONObject().put("query", query).toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(StubApi.server.graphqlUrl).header("Authorization", StubApi.token).post(body).build()
        // Runs synchronously on the calling thread and closes the response through use. A reply
        // without a body throws.
        val json = JSONObject(http.newCall(request).execute().use { it.body!!.string() })
        // Any errors entry fails the test, with the whole reply as the message.
        assertTrue(json.toString(), !json.has("errors"))
        return json.getJSONObject("data")
    }

    /** The host's rooms removed, so the dashboard shows the one a test makes. */
    fun deleteRooms() {
        val rooms = gql("{ rooms { id } }").getJSONArray("rooms")
        // Lists all rooms first, then deletes them one request per id.
        for (i in 0 until rooms.length()) gql("mutation { deleteRoom(id: \"${rooms.getJSONObject(i).getString("id")}\") }")
    }

    /**
     * Returns the new room's id. platforms is placed verbatim between the brackets, so "" gives an
     * empty list and callers supply any quoting themselves, as video does.
     */
    fun room(title: String, premiere: Boolean = false, platforms: String = ""): String =
        gql("mutation { createRoom(input: {title: \"$title\", isPremiere: $premiere, platforms: [$platforms]}) { id } }").getJSONObject("createRoom").getString("id")

    /** A video as the stand-in makes one: a room streamed and stopped. */
    fun video(title: String, platform: String = ""): String {
        // An empty platform gives platforms: []; any other value p becomes "\"p\"".
        val roomId = room(title, platforms = platform.let { if (it.isEmpty()) "" else "\"$it\"" })
        gql("mutation { startStream(roomId: \"$roomId\") }")
        gql("mutation { stopStream(roomId: \"$roomId\") }")
        // The room is deleted only after its stream has stopped, so what remains under the title
        // is the video.
        gql("mutation { deleteRoom(id: \"$roomId\") }")
        // With several matches this takes whichever StubApi lists first; with none, first()
        // throws.
        return videoIds(title).first()
    }

    fun videoIds(title: String): List<String> {
        // Filters by the title text and returns at most 50 ids.
        val videos = gql("{ videos(filter: \"$title\", limit: 50) { videos { id } } }").getJSONObject("videos").getJSONArray("videos")
        return (0 until videos.length()).map { videos.getJSONObject(it).getString("id") }
    }

    /**
     * Each read builds a new AppPreferences over the current application, the one Robolectric
     * gives the running test.
     */
    val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())

    /** Stores a session as a sign-in does. */
    fun signedIn(token: String = StubApi.token, userId: String = "host", onboarded: Boolean = true) {
        // The saves suspend, so runBlocking returns only after all four values are written and a
        // later launch reads them.
        runBlocking {
            prefs.saveAuthToken(token)
            prefs.saveLoggedIn(true)
            prefs.saveUserId(userId)
            prefs.saveOnboarded(onboarded)
        }
    }

    /** The room screens' camera and microphone, granted as the permission screen would. */
    fun grantCameraAndMic() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /** Starts the app with a stored session: it opens on the dashboard. */
    fun start(): ActivityController<MainActivity> {
        signedIn()
        return launch()
    }

    /** Starts the app with the session stored so far. */
    fun launch(): ActivityController<MainActivity> {
        // Records how many windows are open now, so windows() skips those left by earlier tests.
        firstWindow = allWindows().size
        unstickCompose()
        // setup() takes the activity to resumed. idle then lets its first screen compose and
        // settle.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    /** State written outside composition reaches the screens through the snapshot's apply notifications, sent as Compose's test rule does. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        // Flushes snapshot writes so composition sees them, then advances the paused main looper
        // by 50 ms. The 30 ms sleep gives background threads time to post.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(30)
    }

    /**
     * Compose keeps its UI dispatcher and snapshot notifier in statics, which outlive a test; Robolectric drops the
     * main looper's messages between tests and gives each test a new Choreographer, so a dispatch or notice scheduled
     * at the end of an earlier test would leave their "scheduled" flags set and the next test's screens would never
     * recompose. Binds the dispatchers to this test's Choreographer and clears those flags.
     */
    fun unstickCompose() {
        // The Choreographer of the current thread, which this test's main looper serves.
        val choreographer = Choreographer.getInstance()
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            // Both the dispatcher and its frame clock hold their own Choreographer, so both are
            // re-pointed.
            ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
            ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) ReflectionHelpers.setField(dispatcher, flag, false)
            // With the flags cleared, this dispatch posts to the new looper again, which restarts
            // the dispatcher's queue.
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
        (GlobalSnapshotManager::class.java.getDeclaredField("sent").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }

    /** Idles until [get] gives a value other than null or false, and returns it (the API calls run on OkHttp threads). */
    fun <T : Any> await(what: String, get: () -> T?): T {
        // Each poll advances the looper 50 ms and sleeps 30 ms, so 200 polls give about 10 s of
        // looper time. A Boolean true counts as a result, while false or null keeps polling. The
        // return leaves await at once.
        repeat(200) { get()?.takeIf { it != false }?.let { return it }; idle(1) }
        throw AssertionError("Timed out waiting for $what")
    }

    /**
     * The cast throws if the container holds any fragment other than a NavHostFragment.
     */
    fun host(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    fun nav(activity: MainActivity) = host(activity).navController

    /**
     * The navigation host marks its current destination as primary, so this is the screen on top.
     */
    fun shown(activity: MainActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /** Opens a tab of the bottom navigation. */
    fun tab(activity: MainActivity, id: Int) {
        // Setting selectedItemId runs the bar's own selection listener, as a tap on the item
        // would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = id
        idle()
    }

    /**
     * Returns the instance of T already stored for the owner, if there is one, so a test reads the
     * same model as the screen.
     */
    inline fun <reified T : ViewModel> model(owner: ViewModelStoreOwner) = ViewModelProvider(owner)[T::class.java]

    /**
     * Depth first, stopping at each Compose root without looking inside it.
     */
    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allWindows(): List<View> {
        // Reads the platform's private list of window root views by reflection, in the order the
        // windows were added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>()
    }

    /** Windows left by earlier tests' activities come before this index and are not tapped. */
    private var firstWindow = 0

    /** The running test's windows, topmost first: the activity's, then sheets and pop-ups over it. */
    private fun windows() = allWindows().drop(firstWindow).reversed()

    /** The Compose nodes under [root], or else on the running test's windows, topmost window first. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(root: View? = null): List<SemanticsNode> = (root?.let(::listOf) ?: windows()).flatMap(::roots)
        .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** A node's texts and content descriptions. */
    fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps the topmost clickable Compose node (under [root] if given) whose text or description is [label]. */
    fun tap(label: String, root: View? = null) {
        // Idles first so the previous action's screen is in place before the search.
        idle()
        val node = try {
            // Needs the label among the node's merged texts or descriptions, plus an OnClick
            // action. The first match lies on the topmost window.
            await("a clickable \"$label\"") { nodes(root).firstOrNull { label in labels(it) && SemanticsActions.OnClick in it.config } }
        } catch (e: AssertionError) {
            throw AssertionError("No clickable \"$label\" on screen: ${nodes(root).map(::labels)}")
        }
        // Invokes the click action directly, so the node's position and overlap play no part.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [text] into the [index]th text field (labelled [label] if given) under [root], or else on the running test's windows, topmost first. */
    fun type(text: String, index: Int = 0, root: View? = null, label: String? = null) {
        idle()
        val field = await("text field ${label ?: index}") {
            // index counts only the fields that pass the label filter, topmost window first.
            nodes(root).filter { SemanticsActions.SetText in it.config && (label == null || label in labels(it)) }.getOrNull(index)
        }
        // SetText replaces the field's whole text.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * single() throws unless exactly one child fragment of type T exists, for example when no
     * sheet is open or two are.
     */
    inline fun <reified T : Fragment> sheet(parent: Fragment): T =
        parent.childFragmentManager.fragments.filterIsInstance<T>().single()

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
}
