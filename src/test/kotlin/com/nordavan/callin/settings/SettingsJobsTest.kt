/*
 * Robolectric tests of the screens reached from the signed-in app: notifications, settings edits
 * and logout, the destination and template sheets, the debug screens and orientation, the feedback
 * pop-up and review-prompt timing, the heartbeat subscription and the components showcase. Small
 * semantics helpers find Compose nodes by text and invoke their click actions directly, asserting
 * first that the node is enabled. Results are checked in the UI, in StubApi.server.state and in
 * stored preferences. signIn clears the preferences and then stores a session. After each test,
 * restoreSession clears them again and puts the default token back on the Apollo and Retrofit
 * clients for the next test.
 */
package com.nordavan.callin.settings

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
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
import com.nordavan.callin.util.Utility
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Notifications, settings, feedback, heartbeat, components showcase, debugging sheets. */
class SettingsJobsTest : AppTest() {
    /**
     * Both are getters, so each use reads the current shared objects.
     */
    private val prefs get() = Jobs.prefs
    private val state get() = StubApi.server.state

    /** Stores a session as a sign-in does, with a review prompt time when given. */
    private fun signIn(token: String = StubApi.token, userId: String = "host", reviewTime: Long? = null) {
        // Clearing first keeps a review time or other setting from an earlier test out of this
        // one.
        runBlocking { prefs.clearAllPreferences() }
        Jobs.signedIn(token, userId)
        // When reviewTime is null, nothing is saved after the clear.
        reviewTime?.let { runBlocking { prefs.saveLastReviewPromptTime(it) } }
    }

    @After
    fun restoreSession() {
        // Runs pending main-thread work before the preferences are cleared under it.
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { prefs.clearAllPreferences() }
        Thread.sleep(200) // the application's token collector hands on the cleared token first
        // The tokens are set after the wait, so the cleared token passed on by the collector
        // cannot be the last value written.
        ApolloClientManager.authToken = StubApi.token
        RetroFitClient.authToken = StubApi.token
    }

    /**
     * Switches tabs, checks the destination and returns the shown fragment's view; the !! fails
     * the test when no fragment is shown.
     */
    private fun tab(activity: MainActivity, id: Int): View {
        Jobs.tab(activity, id)
        assertEquals(id, Jobs.nav(activity).currentDestination?.id)
        return Jobs.shown(activity)!!.requireView()
    }

    /**
     * A node without a Text property yields an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /**
     * has matches any substring of a node's texts. node needs an exact text on a clickable node,
     * and on failure lists every text on screen.
     */
    private fun View.has(text: String) = Jobs.nodes(this).any { n -> n.texts().any { text in it } }
    private fun View.node(text: String) = Jobs.nodes(this).firstOrNull { text in it.texts() && SemanticsActions.OnClick in it.config }
        ?: error("no button '$text' in ${Jobs.nodes(this).flatMap { it.texts() }}")
    private fun View.enabled(text: String) = SemanticsProperties.Disabled !in node(text).config
    /**
     * Calls the node's click action directly rather than simulating a touch, then idles so the UI
     * reacts before the next step.
     */
    private fun SemanticsNode.click() {
        assertTrue("enabled", SemanticsProperties.Disabled !in config)
        config[SemanticsActions.OnClick].action!!.invoke(); Jobs.idle()
    }
    private fun View.click(text: String) = node(text).click()
    private fun View.type(text: String, field: Int = 0) = Jobs.type(text, field, this)
    /** The review pop-up's star buttons: clickable, with neither text nor description. */
    private fun stars(popUp: View) = Jobs.nodes(popUp).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() &&
        SemanticsProperties.ContentDescription !in it.config }
    private fun DialogFragment.view() = requireDialog().window!!.decorView

    @Test
    fun notificationsShowTodayAndEarlier() {
        signIn()
        Jobs.launch().use { c ->
            val screen = tab(c.get(), R.id.notificationsFragment)
            assertTrue(screen.has("Notifications"))
            assertTrue(screen.has("User A invited"))
            assertTrue(screen.has("Before"))
            // Scrolling to index 6 brings the later notification on screen, since a lazy list
            // composes only the rows in view.
            Jobs.nodes(screen).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(6)
            Jobs.idle()
            assertTrue(screen.has("User E invited"))
        }
    }

    @Test
    fun settingsChangeDisplayNameAndSoundThenLogOutEverywhere() {
        // A user of its own, so the name change and the revoked session leave "host" untouched.
        // dataAssertNoErrors throws if the login returns errors.
        val token = runBlocking { AppModule.provideAuthRepository().dummyLogin("settings-user").dataAssertNoErrors.dummyLogin.token }
        signIn(token, "settings-user")
        Jobs.launch().use { c ->
            val settings = tab(c.get(), R.id.settingsFragment)
            assertFalse(settings.enabled("Save")) // the name as saved
            // A name of blanks only must keep Save disabled, as an unchanged name does.
            settings.type("  ")
            assertFalse(settings.enabled("Save"))
            settings.type("Studio Tester")
            settings.click("Save")
            Jobs.idle()
            assertEquals("Studio Tester", state.users["settings-user"]!!["displayName"])

            val all = Jobs.nodes(settings)
            assertTrue(runBlocking { prefs.newJoinRequestSoundEnabled.first() }) // on by default
            // The toggle is taken as the node right after its label, so this depends on the
            // screen's node order.
            all[all.indexOfFirst { "New Join Request" in it.texts() } + 1].click() // its toggle
            assertFalse(runBlocking { prefs.newJoinRequestSoundEnabled.first() })

            settings.click("Log out")
            Jobs.idle()
            // Logout must end the session on the server, return to login and clear the stored
            // token.
            assertFalse(token in state.sessions)
            assertEquals(R.id.loginFragment, Jobs.nav(c.get()).currentDestination?.id)
            assertEquals(null, runBlocking { prefs.authToken.first() })
        }
    }

    @Test
    fun settingsOpenDestinationsTemplatesDebugScreensAndOrientation() {
        signIn()
        Jobs.launch().use { c ->
            val activity = c.get()
            var settings = tab(activity, R.id.settingsFragment)
            val fragment = Jobs.shown(activity)!!
            assertTrue(settings.has("Manage destinations"))
            settings.click("Add new destination")
            // Each sheet is dismissed right after it opens, so the next click reaches the settings
            // screen.
            Jobs.sheet<AddNewDestinationBottomSheet>(fragment).dismiss()
            settings.click("New template")
            Jobs.sheet<CreateTemplateBottomSheet>(fragment).dismiss()
            Jobs.idle()

            settings.click("Network Settings")
            assertEquals(R.id.networkSettingsFragment, Jobs.nav(activity).currentDestination?.id)
            assertTrue(Jobs.shown(activity)!!.requireView().has(StubApi.server.baseUrl.host))
            Jobs.nav(activity).popBackStack(); Jobs.idle()
            // After popBackStack, the view is read again from the shown fragment rather than
            // reusing the earlier reference.
            settings = Jobs.shown(activity)!!.requireView()
            settings.click("User Session")
            assertEquals(R.id.userSessionFragment, Jobs.nav(activity).currentDestination?.id)
            assertTrue(Jobs.shown(activity)!!.requireView().has("host"))
            Jobs.nav(activity).popBackStack(); Jobs.idle()

            // Orientation sheet (debugging): the choice is stored and applied to MainActivity
            settings = Jobs.shown(activity)!!.requireView()
            settings.click("Change Orientation Settings")
            val sheet = Jobs.sheet<OrientationSettingsBottomSheet>(Jobs.shown(activity)!!)
            sheet.view().click(Utility.ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE.displayName)
            Jobs.idle()
            // The "portrait and landscape" choice maps to SCREEN_ORIENTATION_SENSOR on the
            // activity.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)
            assertTrue(Jobs.shown(activity)!!.requireView().has(Utility.ORIENTATION_SETTING.PORTRAIT_AND_LANDSCAPE.displayName))
        }
    }

    @Test
    fun feedbackSheetReachesTheApiAndFiveStarsOpenTheStore() {
        // A review time of now keeps the prompt from showing by itself during this test.
        signIn(reviewTime = System.currentTimeMillis())
        Jobs.launch().use { c ->
            val activity = c.get()
            val settings = tab(activity, R.id.settingsFragment)
            val popUp = activity.findViewById<View>(R.id.feedback_pop_up)!!
            settings.click("Give feedback")
            assertFalse(popUp.has("Give feedback")) // no action before a star is chosen
            val stars = stars(popUp)
            assertEquals(5, stars.size)
            // Index 2 is the third star, which the server later records as rating 3.
            stars[2].click()
            assertFalse(popUp.has("Don't ask me again")) // asked by the user, not prompted
            popUp.click("Give feedback")
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackBottomSheet>().single()
            sheet.view().type("Bad")
            // "Bad" has 3 characters, under the minimum of 5, so the button stays disabled.
            assertFalse(sheet.view().enabled("Give feedback")) // under 5 characters
            sheet.view().type("The mixer needs a mute-all")
            sheet.view().click("Give feedback")
            Jobs.idle()
            val sent = state.feedback.last()
            assertEquals("The mixer needs a mute-all", sent["feedback"])
            assertEquals(3, sent["rating"])
            assertFalse(sheet.isAdded)

            settings.click("Give feedback")
            stars(popUp)[4].click()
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
        Jobs.launch().use { c ->
            val popUp = c.get().findViewById<View>(R.id.feedback_pop_up)!!
            assertTrue(popUp.has("How do you like the app?"))
            stars(popUp)[0].click()
            popUp.click("Don't ask me again")
            assertFalse(popUp.has("How do you like the app?"))
            // "Don't ask me again" stores -1 as the last prompt time.
            assertEquals(-1L, runBlocking { prefs.lastReviewPromptTime.first() })
        }
        // Last asked over a day ago: asked once the 10-second timer ends; an hour ago: not asked
        for ((ago, asked) in listOf(25 * 3_600_000L to true, 3_600_000L to false)) {
            // 25 × 3,600,000 ms is 25 hours, over a day, so the prompt is expected; 3,600,000 ms
            // is one hour, so it is not.
            signIn(reviewTime = System.currentTimeMillis() - ago)
            Jobs.launch().use { c ->
                val popUp = c.get().findViewById<View>(R.id.feedback_pop_up)!!
                assertFalse(popUp.has("How do you like the app?"))
                // Advancing the main looper 11 seconds runs the 10-second timer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
                Jobs.idle()
                assertEquals(asked, popUp.has("How do you like the app?"))
            }
        }
    }

    @Test
    fun heartbeatRunsWhileTheAppIsInFront() {
        signIn()
        Jobs.launch().use { c ->
            val main = ViewModelProvider(c.get())[MainViewModel::class.java]
            assertTrue(main.isSubscribedToHeartBeat())
            fun beats(): Int {
                // Publishes twenty heartbeat events on the server state, idling after each, then
                // counts the "HeartBeat event" log lines.
                repeat(20) { state.publish("heartbeat", true); Jobs.idle(2) }
                return ShadowLog.getLogsForTag("MainViewModel").count { it.msg == "HeartBeat event" }
            }
            assertTrue(beats() > 0)
            c.pause()
            assertFalse(main.isSubscribedToHeartBeat())
            // Once paused, new events must not add any MainViewModel log line, so the count is
            // taken over all lines for that tag.
            val before = ShadowLog.getLogsForTag("MainViewModel").size
            beats()
            assertEquals(before, ShadowLog.getLogsForTag("MainViewModel").size)
        }
    }

    @Test
    fun componentsShowcaseFromSettings() {
        signIn()
        Jobs.launch().use { c ->
            val activity = c.get()
            tab(activity, R.id.settingsFragment).click("Components library")
            assertEquals(R.id.componentsListFragment, Jobs.nav(activity).currentDestination?.id)
            // Each label is paired with the destination it must open; "Content Switcher" goes to
            // tabLayoutFragment and "Notifications" to snackbarFragment.
            val screens = listOf("Button" to R.id.buttonFragment, "Bottom Sheet" to R.id.bottomSheetFragment,
                "Checkbox" to R.id.checkboxFragment, "Content Switcher" to R.id.tabLayoutFragment, "Link" to R.id.linkFragment,
                "Notifications" to R.id.snackbarFragment, "Slider" to R.id.sliderFragment, "Tag" to R.id.tagFragment,
                "Text Input" to R.id.textFieldFragment, "Toggle" to R.id.toggleFragment)
            for ((label, id) in screens) {
                Jobs.shown(activity)!!.requireView().click(label)
                assertEquals(label, id, Jobs.nav(activity).currentDestination?.id)
                // More than one node shows that the screen composed content beyond its root.
                assertTrue(label, Jobs.nodes(Jobs.shown(activity)!!.requireView()).size > 1)
                Jobs.nav(activity).popBackStack(); Jobs.idle()
            }
        }
    }
}
