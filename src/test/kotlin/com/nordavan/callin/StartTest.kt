/*
 * Checks which start screen MainActivity picks from the sign-in state. It also checks that an auth
 * link carrying a code takes a signed-out user to the welcome screen. Each test builds its own
 * activity inside use, so the controller is closed afterwards. The signed-in and deep-link tests
 * pump the main looper many times with real sleeps, because their outcome depends on calls to the
 * stub server finishing.
 */
package com.nordavan.callin

import android.os.Looper
import android.view.View
import com.nordavan.callin.ui.auth.login.LoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun signedOutShowsLogin() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val host = Jobs.host(controller.get())
            // With no signed-in user, navigation stays on the login destination.
            assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
            val shown = host.childFragmentManager.primaryNavigationFragment
            // The primary navigation fragment is the one the nav host is showing, so this checks
            // what is actually on screen, not just the graph.
            assertTrue(shown is LoginFragment)
            assertNotNull(shown!!.view)
            // The bottom navigation is hidden while signed out.
            assertEquals(View.GONE, controller.get().findViewById<View>(R.id.bottom_nav_view)!!.visibility)
        }
    }

    @Test
    fun signedInShowsDashboard() {
        // The user is seeded before the activity is built, so setup already sees the signed-in
        // state.
        Jobs.signedIn(userId = "u1")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val host = Jobs.host(controller.get())
            assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
            assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.bottom_nav_view)!!.visibility)
        }
    }

    @Test
    fun theAuthLinkSignsInAndOpensOnboarding() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            // The use cases are built the way the app's modules build them, to get the same login
            // URL the sign-in button opens. The cast fails if the URL cannot be created.
            val auth = com.nordavan.callin.di.AuthModule().provideAuthUseCases(com.nordavan.callin.di.AppModule.provideAuthRepository())
            val url = runBlocking { (auth.createLoginUrlUseCase("auth://rumblestudio") as com.nordavan.callin.data.network.Resource.Success).data }
            // loginCode follows the page's redirect and takes the code out of it, as a browser
            // would.
            val code = StubApi.loginCode(url)
            controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("auth://rumblestudio?code=$code")))
            val host = Jobs.host(controller.get())
            // idleFor also advances the looper clock, so delayed posts run, not only the ones
            // already due.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50)
            }
            assertEquals(R.id.welcomeFragment, host.navController.currentDestination?.id)
        }
    }
}
