package com.nordavan.callin.settings

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordavan.callin.MainActivity
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.data.network.ApolloClientManager
import com.nordavan.callin.data.restapi.api.RetroFitClient
import com.nordavan.callin.di.AppModule
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet
import com.nordavan.callin.ui.debugging.OrientationSettingsBottomSheet
import com.nordavan.callin.ui.feedback.FeedbackBottomSheet
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet
import com.nordavan.callin.util.AppPreferences
import com.nordavan.callin.util.Utility
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** Jobs 22-26 and 28: notifications, settings, feedback, heartbeat, components showcase, debugging sheets. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { StubApi.server }
    }

    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())
    private val state get() = StubApi.server.state

    /** Stores a session as a sign-in does, with a review prompt time when given. */
    private fun signIn(token: String = StubApi.token, userId: String = "host", reviewTime: Long? = null) = runBlocking {
        prefs.clearAllPreferences()
        prefs.saveAuthToken(token)
        prefs.saveLoggedIn(true)
        prefs.saveUserId(userId)
        prefs.saveOnboarded(true)
        reviewTime?.let { prefs.saveLastReviewPromptTime(it) }
    }

    /** Compose keeps the main thread's Choreographer in static dispatchers; Robolectric gives each test a new one. */
    @Before
    fun currentChoreographer() {
        val choreographer = Choreographer.getInstance()
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            ReflectionHelpers.setField(dispatcher, "choreographer", choreographer)
            ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
            ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
            ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", choreographer)
        }
    }

    @After
    fun restoreSession() {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { prefs.clearAllPreferences() }
        Thread.sleep(200) // the application's token collector hands on the cleared token first
        ApolloClientManager.authToken = StubApi.token
        RetroFitClient.authToken = StubApi.token
    }

    // State written outside composition reaches the screens through the global snapshot's apply
    // notifications, sent here as Compose's own test rule does.
    private fun pump(times: Int = 20) = repeat(times) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
    }

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { pump(30) }

    private fun nav(activity: MainActivity) = (activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    private fun shown(activity: MainActivity): Fragment = (activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun tab(activity: MainActivity, id: Int): View {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = id
        pump()
        assertEquals(id, nav(activity).currentDestination?.id)
        return shown(activity).requireView()
    }

    // The Compose semantics trees under a view, as the screen exposes them
    private fun nodes(view: View): List<SemanticsNode> = buildList {
        fun visit(node: SemanticsNode) { add(node); node.children.forEach(::visit) }
        fun walk(v: View) {
            if (v is RootForTest) visit(v.semanticsOwner.rootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun View.has(text: String) = nodes(this).any { n -> n.texts().any { text in it } }
    private fun View.node(text: String) = nodes(this).firstOrNull { text in it.texts() && SemanticsActions.OnClick in it.config }
        ?: error("no button '$text' in ${nodes(this).flatMap { it.texts() }}")
    private fun View.enabled(text: String) = SemanticsProperties.Disabled !in node(text).config
    private fun SemanticsNode.click() {
        assertTrue("enabled", SemanticsProperties.Disabled !in config)
        config[SemanticsActions.OnClick].action!!.invoke(); pump()
    }
    private fun View.click(text: String) = node(text).click()
    private fun View.type(text: String, field: Int = 0) {
        nodes(this).filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        pump()
    }
    private fun DialogFragment.view() = requireDialog().window!!.decorView
    private inline fun <reified T : DialogFragment> Fragment.sheet(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun notificationsShowTodayAndEarlier() {
        signIn()
        start().use { c ->
            val screen = tab(c.get(), R.id.notificationsFragment)
            assertTrue(screen.has("Notifications"))
            assertTrue(screen.has("User A invited"))
            assertTrue(screen.has("Before"))
            nodes(screen).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(6)
            pump()
            assertTrue(screen.has("User E invited"))
        }
    }

    @Test
    fun settingsChangeDisplayNameAndSoundThenLogOutEverywhere() {
        val token = runBlocking { AppModule.provideAuthRepository().dummyLogin("settings-user").dataAssertNoErrors.dummyLogin.token }
        signIn(token, "settings-user")
        start().use { c ->
            val settings = tab(c.get(), R.id.settingsFragment)
            assertFalse(settings.enabled("Save")) // the name as saved
            settings.type("  ")
            assertFalse(settings.enabled("Save"))
            settings.type("Studio Tester")
            settings.click("Save")
            pump()
            assertEquals("Studio Tester", state.users["settings-user"]!!["displayName"])

            val all = nodes(settings)
            assertTrue(runBlocking { prefs.newJoinRequestSoundEnabled.first() }) // on by default
            all[all.indexOfFirst { "New Join Request" in it.texts() } + 1].click() // its toggle
            assertFalse(runBlocking { prefs.newJoinRequestSoundEnabled.first() })

            settings.click("Log out")
            pump()
            assertFalse(token in state.sessions)
            assertEquals(R.id.loginFragment, nav(c.get()).currentDestination?.id)
            assertEquals(null, runBlocking { prefs.authToken.first() })
        }
    }

    @Test
    fun settingsOpenDestinationsTemplatesDebugScreensAndOrientation() {
        signIn()
        start().use { c ->
            val activity = c.get()
            var settings = tab(activity, R.id.settingsFragment)
            val fragment = shown(activity)
            assertTrue(settings.has("Manage destinations"))
            settings.click("Add new destination")
            fragment.sheet<AddNewDestinationBottomSheet>().dismiss()
            settings.click("New template")
            fragment.sheet<CreateTemplateBottomSheet>().dismiss()
            pump()

            settings.click("Network Settings")
            assertEquals(R.id.networkSettingsFragment, nav(activity).currentDestination?.id)
            assertTrue(shown(activity).requireView().has(StubApi.server.baseUrl.host))
            nav(activity).popBackStack(); pump()
            settings = shown(activity).requireView()
            settings.click("User Session")
            assertEquals(R.id.userSessionFragment, nav(activity).currentDestination?.id)
            assertTrue(shown(activity).requireView().has("host"))
            nav(activity).popBackStack(); pump()

            // Orientation sheet (debugging): the choice is stored and applied to MainActivity
            settings = shown(activity).requireView()
            settings.click("Change Orientation Settings")
            val sheet = shown(activity).sheet<OrientationSettingsBottomSheet>()
            sheet.view().click(Utility.ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE.displayName)
            pump()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)
            assertTrue(shown(activity).requireView().has(Utility.ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE.displayName))
        }
    }

    @Test
    fun feedbackSheetReachesTheApiAndFiveStarsOpenTheStore() {
        signIn(reviewTime = System.currentTimeMillis())
        start().use { c ->
            val activity = c.get()
            val settings = tab(activity, R.id.settingsFragment)
            val popUp = activity.findViewById<View>(R.id.feedback_pop_up)!!
            settings.click("Give feedback")
            assertFalse(popUp.has("Give feedback")) // no action before a star is chosen
            val stars = nodes(popUp).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() &&
                SemanticsProperties.ContentDescription !in it.config }
            assertEquals(5, stars.size)
            stars[2].click()
            assertFalse(popUp.has("Don't ask me again")) // asked by the user, not prompted
            popUp.click("Give feedback")
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackBottomSheet>().single()
            sheet.view().type("Bad")
            assertFalse(sheet.view().enabled("Give feedback")) // under 5 characters
            sheet.view().type("The mixer needs a mute-all")
            sheet.view().click("Give feedback")
            pump()
            val sent = state.feedback.last()
            assertEquals("The mixer needs a mute-all", sent["feedback"])
            assertEquals(3, sent["rating"])
            assertFalse(sheet.isAdded)

            settings.click("Give feedback")
            nodes(popUp).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() &&
                SemanticsProperties.ContentDescription !in it.config }[4].click()
            popUp.click("Leave a review")
            val store = shadowOf(activity).nextStartedActivity
            assertEquals("market://details?id=${activity.packageName}", store.dataString)
            assertFalse(popUp.has("Leave a review"))
        }
    }

    @Test
    fun reviewPromptTiming() {
        // Never prompted (0): asked at start; "don't ask again" is final
        signIn(reviewTime = 0L)
        start().use { c ->
            val popUp = c.get().findViewById<View>(R.id.feedback_pop_up)!!
            assertTrue(popUp.has("How do you like the app?"))
            nodes(popUp).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() &&
                SemanticsProperties.ContentDescription !in it.config }[0].click()
            popUp.click("Don't ask me again")
            assertFalse(popUp.has("How do you like the app?"))
            assertEquals(-1L, runBlocking { prefs.lastReviewPromptTime.first() })
        }
        // Last asked over a day ago: asked once the 10-second timer ends; an hour ago: not asked
        for ((ago, asked) in listOf(25 * 3_600_000L to true, 3_600_000L to false)) {
            signIn(reviewTime = System.currentTimeMillis() - ago)
            start().use { c ->
                val popUp = c.get().findViewById<View>(R.id.feedback_pop_up)!!
                assertFalse(popUp.has("How do you like the app?"))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
                pump()
                assertEquals(asked, popUp.has("How do you like the app?"))
            }
        }
    }

    @Test
    fun heartbeatRunsWhileTheAppIsInFront() {
        signIn()
        start().use { c ->
            val main = ViewModelProvider(c.get())[MainViewModel::class.java]
            assertTrue(main.isSubscribedToHeartBeat())
            fun beats(): Int {
                repeat(20) { state.publish("heartbeat", true); pump(2) }
                return ShadowLog.getLogsForTag("MainViewModel").count { it.msg == "HeartBeat event" }
            }
            assertTrue(beats() > 0)
            c.pause()
            assertFalse(main.isSubscribedToHeartBeat())
            val before = ShadowLog.getLogsForTag("MainViewModel").size
            beats()
            assertEquals(before, ShadowLog.getLogsForTag("MainViewModel").size)
        }
    }

    @Test
    fun componentsShowcaseFromSettings() {
        signIn()
        start().use { c ->
            val activity = c.get()
            tab(activity, R.id.settingsFragment).click("Components library")
            assertEquals(R.id.componentsListFragment, nav(activity).currentDestination?.id)
            val screens = listOf("Button" to R.id.buttonFragment, "Bottom Sheet" to R.id.bottomSheetFragment,
                "Checkbox" to R.id.checkboxFragment, "Content Switcher" to R.id.tabLayoutFragment, "Link" to R.id.linkFragment,
                "Notifications" to R.id.snackbarFragment, "Slider" to R.id.sliderFragment, "Tag" to R.id.tagFragment,
                "Text Input" to R.id.textFieldFragment, "Toggle" to R.id.toggleFragment)
            for ((label, id) in screens) {
                shown(activity).requireView().click(label)
                assertEquals(label, id, nav(activity).currentDestination?.id)
                assertTrue(label, nodes(shown(activity).requireView()).size > 1)
                nav(activity).popBackStack(); pump()
            }
        }
    }
}
