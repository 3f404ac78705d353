/*
 * Drives sign-in, onboarding, the permission screen and streaming destinations through
 * MainActivity's screens, against the stub server. AuthJobs gives the subclasses shared steps:
 * waiting until a destination is current and has a view, filling dialog fields in order, and
 * resetting preferences before seeding a user. Each test launches the activity, taps controls by
 * their string labels and then waits on view model or server state. The server's records are read
 * under the state object's own lock. Each test puts back the server records it changed, such as
 * the onboarded flags or the connected platforms.
 */
package com.nordavan.callin.auth

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.MainActivity
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet
import com.nordavan.callin.ui.auth.rtmp.RTMPData
import com.nordavan.callin.ui.settings.DeletePlatformAction
import com.nordavan.callin.ui.settings.DeleteRtmpAction
import com.nordavan.callin.ui.permission.RequestPermissionViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Sign in and onboarding, streaming destinations and the permission screen, driven through the screens.
 * One test class each: within one JVM only the first test's compositions recompose after a state change (seen under
 * Robolectric 4.18 with Compose 1.7), so each class needs its own fork (surefire reuseForks=false).
 */
abstract class AuthJobs : AppTest() {
    /**
     * This is a getter, not a stored value, so every read goes through StubApi.server, which
     * starts the server on first use.
     */
    protected val state get() = StubApi.server.state

    /**
     * The wait also requires the shown fragment's view, because currentView calls requireView,
     * which throws if the view is not yet created. Taps that follow search that view.
     */
    protected fun at(c: ActivityController<MainActivity>, id: Int) =
        Jobs.await("destination ${c.get().resources.getResourceEntryName(id)}") {
            Jobs.nav(c.get()).currentDestination?.id == id && Jobs.shown(c.get())?.view != null
        }

    /** Fills the text fields of the top dialog, top to bottom. */
    protected fun type(vararg values: String) = values.forEachIndexed { i, v -> Jobs.type(v, i) }

    protected fun signedIn(onboarded: Boolean) {
        // Preferences are cleared first, so that only the seeded user decides which screen the app
        // opens on.
        runBlocking { Jobs.prefs.clearAllPreferences() }
        Jobs.signedIn(userId = "u1", onboarded = onboarded)
    }

    protected fun currentView(c: ActivityController<MainActivity>) = Jobs.shown(c.get())!!.requireView()

}

class SignInJobsTest : AuthJobs() {
    @Test
    fun signInOnboardsTheUserOntoTheDashboard() {
        // With preferences cleared and no user seeded, the app starts on the login screen.
        runBlocking { Jobs.prefs.clearAllPreferences() }
        Jobs.launch().use { c ->
            val a = c.get()
            at(c, R.id.loginFragment)
            Jobs.tap(a.getString(R.string.sign_in), currentView(c))
            // The sign-in tap starts an external view intent. Reading nextStartedActivity consumes
            // it, so await polls until one appears and returns it. Its data is the login page
            // address.
            val loginPage = Jobs.await("browser opened") { shadowOf(a).nextStartedActivity }.data!!
            // This plays the browser coming back to the app with a code taken from that same login
            // page.
            c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("auth://rumblestudio?code=" + StubApi.loginCode(loginPage.toString()))))
            at(c, R.id.welcomeFragment)
            Jobs.tap(a.getString(R.string.next), currentView(c))
            at(c, R.id.requestPermissionFragment)
            Jobs.tap(a.getString(R.string.next), currentView(c))
            at(c, R.id.connectPlatformsFragment)
            Jobs.tap(a.getString(R.string.skip), currentView(c))
            at(c, R.id.dashboardFragment)
            // Onboarding reaches the server asynchronously, so the test polls until every user the
            // server holds is marked onboarded.
            Jobs.await("onboarding completed on the API") { synchronized(state) { state.users.values.all { it["onboarded"] == true } } }
            assertTrue(runBlocking { Jobs.prefs.isOnboarded.first() })
            // An auth link without a code is ignored.
            val sessions = synchronized(state) { state.sessions.size }
            c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("auth://rumblestudio")))
            Jobs.idle(20)
            assertEquals(R.id.dashboardFragment, Jobs.nav(c.get()).currentDestination?.id)
            assertEquals(sessions, synchronized(state) { state.sessions.size })
        }
        // This runs after the activity is closed and clears the onboarded flag on every user the
        // server holds.
        synchronized(state) { state.users.values.forEach { it["onboarded"] = false } }
    }

}

class PermissionJobsTest : AuthJobs() {
    @Test
    fun permissionScreenAsksForCameraAndMicrophone() {
        signedIn(onboarded = false)
        // Camera allowed in the system settings; the screen picks it up when it resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Jobs.launch().use { c ->
            val a = c.get()
            at(c, R.id.welcomeFragment)
            Jobs.tap(a.getString(R.string.next), currentView(c))
            at(c, R.id.requestPermissionFragment)
            // Microphone still asks.
            Jobs.tap(a.getString(R.string.allow), currentView(c))
            // Robolectric records the permission request as an activity started for result. Its
            // names extra must list only the microphone, since the camera was granted beforehand.
            assertTrue(Jobs.await("microphone requested") { shadowOf(a).nextStartedActivityForResult }.intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.contentEquals(arrayOf(Manifest.permission.RECORD_AUDIO)))
            val vm = ViewModelProvider(a)[RequestPermissionViewModel::class.java]
            assertTrue(vm.cameraPermissionsEnabled.value)
            assertFalse(vm.microphonePermissionsEnabled.value)
            // Exactly one row reads as allowed (the camera) and exactly one still offers allow
            // (the microphone).
            Jobs.await("camera allowed on screen") { Jobs.nodes(currentView(c)).count { a.getString(R.string.allowed) in Jobs.labels(it) } == 1 }
            assertEquals(1, Jobs.nodes(currentView(c)).count { a.getString(R.string.allow) in Jobs.labels(it) })
        }
    }

}

class DestinationJobsTest : AuthJobs() {
    @Test
    fun streamingDestinationsAreConnectedAddedEditedAndRemoved() {
        signedIn(onboarded = true)
        // This hits the platform auth endpoint before launch, so the server already counts that
        // account as connected. The response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(state.url("platforms/RUMBLE/auth")).build()).execute().close()
        Jobs.launch().use { c ->
            val a = c.get()
            val nav = a.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!
            at(c, R.id.dashboardFragment)
            // Setting the selected item works like tapping the Settings tab.
            nav.selectedItemId = R.id.settingsFragment
            at(c, R.id.settingsFragment)
            // Taken from the activity's store, so this is the activity-scoped instance and not a
            // new one.
            val vm = ViewModelProvider(a)[ConnectPlatformsViewModel::class.java]
            Jobs.await("platforms") { vm.platformListResponse.value is Resource.Success }
            try {
                // Platform sign-in: the sheet opens the platform's page, which the stand-in answers by connecting it.
                listOf("Facebook").forEach { name ->
                    Jobs.tap(a.getString(R.string.add_new_destination))
                    Jobs.tap(name)
                    // The sheet opens the platform's page with a view intent, and its data is the
                    // page address.
                    val page = Jobs.await("$name auth page") { shadowOf(a).nextStartedActivity }.data.toString()
                    Jobs.idle(20)
                    // The page is fetched without following redirects. The request alone makes the
                    // server connect the platform, and the app then sees it through its view
                    // model.
                    OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute().close()
                    assertTrue(Jobs.await("$name connected") { vm.connectedPlatforms.value.any { it.name == name && it.connected } })
                }
                Jobs.await("Facebook pages") { vm.facebookPageList.value.map { it.name } == listOf("Studio Page") }
                // Channels of the Rumble account connected before the app started.
                Jobs.await("Rumble channels") { vm.rumbleChannelList.value.map { it.name } == listOf("Studio Channel") }

                // Custom RTMP: add, edit, delete.
                Jobs.tap(a.getString(R.string.add_new_destination))
                Jobs.tap(a.getString(R.string.custom_rtmp))
                type("Studio RTMP", "rtmp://live.example/app", "key1")
                Jobs.tap(a.getString(R.string.add))
                // singleOrNull yields the row only when exactly one matches, and await returns
                // that row.
                val added = Jobs.await("RTMP added") { vm.connectedCustomRtmps.value.singleOrNull { it.name == "Studio RTMP" } }
                assertEquals("key1", added.streamKey)
                // The row's pop-up menu (Edit, Remove) doesn't lay out under Robolectric: its items' actions are run as it runs them.
                val settings = Jobs.shown(c.get())!!
                CustomRTMPBottomSheet.showBottomSheet(settings.childFragmentManager, "edit_custom_rtmp_key", true,
                    RTMPData(added.id, added.name, added.url, added.streamKey, added.icon))
                type("Backup RTMP", "rtmp://backup.example/app", "key2")
                Jobs.tap(a.getString(R.string.save))
                val edited = Jobs.await("RTMP edited") { vm.connectedCustomRtmps.value.singleOrNull { it.name == "Backup RTMP" && it.id == added.id } }
                DeleteRtmpAction(vm, 2).invoke(edited)
                Jobs.await("RTMP deleted") { vm.connectedCustomRtmps.value.isEmpty() }
                // The platform list is fetched again, so the server's side of the RTMP deletion
                // shows up in platformListResponse.
                vm.platforms()
                Jobs.await("RTMP gone from the API") { (vm.platformListResponse.value as? Resource.Success)?.data?.none { it.fragments.customRtmpItem != null } }

                // Platform delete.
                DeletePlatformAction(vm, 1).invoke(vm.connectedPlatforms.value.single { it.name == "Facebook" })
                Jobs.await("Facebook disconnected on the API") {
                    (vm.platformListResponse.value as? Resource.Success)?.data?.any { it.fragments.platformAuthItem?.let { p -> p.name == "Facebook" && !p.connected } == true }
                }
            } finally {
                // This runs even after a failed check and disconnects every platform still
                // connected. The idle lets those requests finish before the activity closes.
                vm.connectedPlatforms.value.forEach { vm.deletePlatform(0, it) }
                Jobs.idle(20)
            }
        }
    }
}
