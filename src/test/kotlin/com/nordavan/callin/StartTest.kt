package com.nordavan.callin

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.nordavan.callin.ui.auth.login.LoginFragment
import com.nordavan.callin.util.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /** The API address setting must point at the stand-in before RumbleStudio starts. */
        @BeforeClass @JvmStatic
        fun startApi() {
            StubApi.server
        }
    }

    private fun host(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

    @Test
    fun signedOutShowsLogin() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val host = host(controller.get())
            assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
            val shown = host.childFragmentManager.primaryNavigationFragment
            assertTrue(shown is LoginFragment)
            assertNotNull(shown!!.view)
            assertEquals(View.GONE, controller.get().findViewById<View>(R.id.bottom_nav_view)!!.visibility)
        }
    }

    @Test
    fun signedInShowsDashboard() {
        val token = StubApi.token
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.saveAuthToken(token)
            prefs.saveLoggedIn(true)
            prefs.saveUserId("u1")
            prefs.saveOnboarded(true)
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val host = host(controller.get())
            assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
            assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.bottom_nav_view)!!.visibility)
        }
    }

    @Test
    fun theAuthLinkSignsInAndOpensOnboarding() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val auth = com.nordavan.callin.di.AuthModule().provideAuthUseCases(com.nordavan.callin.di.AppModule.provideAuthRepository())
            val url = runBlocking { (auth.createLoginUrlUseCase("auth://rumblestudio") as com.nordavan.callin.data.network.Resource.Success).data }
            val code = StubApi.loginCode(url)
            controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("auth://rumblestudio?code=$code")))
            val host = host(controller.get())
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50)
            }
            assertEquals(R.id.welcomeFragment, host.navController.currentDestination?.id)
        }
    }
}
