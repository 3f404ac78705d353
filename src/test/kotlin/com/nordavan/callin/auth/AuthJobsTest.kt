package com.nordavan.callin.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import com.nordavan.callin.util.AppPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.time.Duration

/**
 * Jobs 2 (sign in and onboarding), 4 (streaming destinations) and 27 (permission screen), driven through the screens.
 * One test class each: within one JVM only the first test's compositions recompose after a state change (seen under
 * Robolectric 4.18 with Compose 1.7), so each class needs its own fork (surefire reuseForks=false).
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
abstract class AuthJobs {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { StubApi.server }
    }

    protected val state get() = StubApi.server.state
    protected val prefs get() = AppPreferences(RuntimeEnvironment.getApplication())

    protected fun step() { androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(40) }

    protected fun <T> until(what: String, get: () -> T?): T {
        repeat(150) { get()?.takeIf { it != false }?.let { return it }; step() }
        throw AssertionError("timed out: $what")
    }

    protected fun host(c: ActivityController<MainActivity>) = c.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    protected fun at(c: ActivityController<MainActivity>, id: Int) =
        until("destination ${c.get().resources.getResourceEntryName(id)}") {
            host(c).navController.currentDestination?.id == id && host(c).childFragmentManager.primaryNavigationFragment?.view != null
        }

    // Compose semantics of every window (activity, dialogs, pop-ups), newest window last.
    protected fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        @Suppress("UNCHECKED_CAST") return (views as List<View>).toList().filter { it.isAttachedToWindow }
    }

    protected fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun nodes(root: View? = null) =
        (root?.let(::listOf) ?: windows()).flatMap(::roots).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }

    protected fun SemanticsNode.says(text: String) = text in config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } ||
        text in config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    protected fun clickable(text: String, root: View? = null) =
        nodes(root).lastOrNull { it.says(text) && SemanticsActions.OnClick in it.config }

    protected fun click(text: String, root: View? = null) {
        until("clickable '$text'") { clickable(text, root) }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { step() }
    }

    /** Fills the text fields of the top dialog, top to bottom. */
    protected fun type(vararg values: String) {
        val fields = until("text fields") { nodes().filter { SemanticsActions.SetText in it.config }.takeIf { it.size >= values.size } }
            .takeLast(3)
        values.forEachIndexed { i, v -> fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(v)) }
        repeat(5) { step() }
    }

    protected fun signedIn(onboarded: Boolean) = runBlocking {
        prefs.clearAllPreferences()
        prefs.saveAuthToken(StubApi.token)
        prefs.saveLoggedIn(true)
        prefs.saveUserId("u1")
        prefs.saveOnboarded(onboarded)
    }

    protected fun launch(test: (ActivityController<MainActivity>) -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().use(test)

    protected fun currentView(c: ActivityController<MainActivity>) = host(c).childFragmentManager.primaryNavigationFragment!!.requireView()

}

class SignInJobsTest : AuthJobs() {
    @Test
    fun signInOnboardsTheUserOntoTheDashboard() {
        runBlocking { prefs.clearAllPreferences() }
        launch { c ->
            val a = c.get()
            at(c, R.id.loginFragment)
            click(a.getString(R.string.sign_in), currentView(c))
            val loginPage = until("browser opened") { shadowOf(a).nextStartedActivity }.data!!
            c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("auth://rumblestudio?code=" + StubApi.loginCode(loginPage.toString()))))
            at(c, R.id.welcomeFragment)
            click(a.getString(R.string.next), currentView(c))
            at(c, R.id.requestPermissionFragment)
            click(a.getString(R.string.next), currentView(c))
            at(c, R.id.connectPlatformsFragment)
            click(a.getString(R.string.skip), currentView(c))
            at(c, R.id.dashboardFragment)
            until("onboarding completed on the API") { synchronized(state) { state.users.values.all { it["onboarded"] == true } } }
            assertTrue(runBlocking { prefs.isOnboarded.first() })
            // An auth link without a code is ignored.
            val sessions = synchronized(state) { state.sessions.size }
            c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("auth://rumblestudio")))
            repeat(20) { step() }
            assertEquals(R.id.dashboardFragment, host(c).navController.currentDestination?.id)
            assertEquals(sessions, synchronized(state) { state.sessions.size })
        }
        synchronized(state) { state.users.values.forEach { it["onboarded"] = false } }
    }

}

class PermissionJobsTest : AuthJobs() {
    @Test
    fun permissionScreenAsksForCameraAndMicrophone() {
        signedIn(onboarded = false)
        // Camera allowed in the system settings; the screen picks it up when it resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch { c ->
            val a = c.get()
            at(c, R.id.welcomeFragment)
            click(a.getString(R.string.next), currentView(c))
            at(c, R.id.requestPermissionFragment)
            // Microphone still asks.
            click(a.getString(R.string.allow), currentView(c))
            assertTrue(until("microphone requested") { shadowOf(a).nextStartedActivityForResult }.intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.contentEquals(arrayOf(Manifest.permission.RECORD_AUDIO)))
            val vm = ViewModelProvider(a)[RequestPermissionViewModel::class.java]
            assertTrue(vm.cameraPermissionsEnabled.value)
            assertFalse(vm.microphonePermissionsEnabled.value)
            until("camera allowed on screen") { nodes(currentView(c)).count { it.says(a.getString(R.string.allowed)) } == 1 }
            assertEquals(1, nodes(currentView(c)).count { it.says(a.getString(R.string.allow)) })
        }
    }

}

class DestinationJobsTest : AuthJobs() {
    @Test
    fun streamingDestinationsAreConnectedAddedEditedAndRemoved() {
        signedIn(onboarded = true)
        OkHttpClient().newCall(Request.Builder().url(state.url("platforms/RUMBLE/auth")).build()).execute().close()
        launch { c ->
            val a = c.get()
            val nav = a.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!
            at(c, R.id.dashboardFragment)
            nav.selectedItemId = R.id.settingsFragment
            at(c, R.id.settingsFragment)
            val vm = ViewModelProvider(a)[ConnectPlatformsViewModel::class.java]
            until("platforms") { vm.platformListResponse.value is Resource.Success }
            try {
                // Platform sign-in: the sheet opens the platform's page, which the stand-in answers by connecting it.
                listOf("Facebook").forEach { name ->
                    click(a.getString(R.string.add_new_destination))
                    click(name)
                    val page = until("$name auth page") { shadowOf(a).nextStartedActivity }.data.toString()
                    repeat(20) { step() }
                    OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute().close()
                    assertTrue(until("$name connected") { vm.connectedPlatforms.value.any { it.name == name && it.connected } })
                }
                until("Facebook pages") { vm.facebookPageList.value.map { it.name } == listOf("Studio Page") }
                // Channels of the Rumble account connected before the app started.
                until("Rumble channels") { vm.rumbleChannelList.value.map { it.name } == listOf("Studio Channel") }

                // Custom RTMP: add, edit, delete.
                click(a.getString(R.string.add_new_destination))
                click(a.getString(R.string.custom_rtmp))
                type("Studio RTMP", "rtmp://live.example/app", "key1")
                click(a.getString(R.string.add))
                val added = until("RTMP added") { vm.connectedCustomRtmps.value.singleOrNull { it.name == "Studio RTMP" } }
                assertEquals("key1", added.streamKey)
                // The row's pop-up menu (Edit, Remove) doesn't lay out under Robolectric: its items' actions are run as it runs them.
                val settings = host(c).childFragmentManager.primaryNavigationFragment!!
                CustomRTMPBottomSheet.showBottomSheet(settings.childFragmentManager, "edit_custom_rtmp_key", true,
                    RTMPData(added.id, added.name, added.url, added.streamKey, added.icon))
                type("Backup RTMP", "rtmp://backup.example/app", "key2")
                click(a.getString(R.string.save))
                val edited = until("RTMP edited") { vm.connectedCustomRtmps.value.singleOrNull { it.name == "Backup RTMP" && it.id == added.id } }
                DeleteRtmpAction(vm, 2).invoke(edited)
                until("RTMP deleted") { vm.connectedCustomRtmps.value.isEmpty() }
                vm.platforms()
                until("RTMP gone from the API") { (vm.platformListResponse.value as? Resource.Success)?.data?.none { it.fragments.customRtmpItem != null } }

                // Platform delete.
                DeletePlatformAction(vm, 1).invoke(vm.connectedPlatforms.value.single { it.name == "Facebook" })
                until("Facebook disconnected on the API") {
                    (vm.platformListResponse.value as? Resource.Success)?.data?.any { it.fragments.platformAuthItem?.let { p -> p.name == "Facebook" && !p.connected } == true }
                }
            } finally {
                vm.connectedPlatforms.value.forEach { vm.deletePlatform(0, it) }
                repeat(20) { step() }
            }
        }
    }
}
