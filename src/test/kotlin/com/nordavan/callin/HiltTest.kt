package com.nordavan.callin

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import com.nordavan.callin.util.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 6: RumbleStudio's Dagger component injects MainActivity, and a screen's @HiltViewModel arrives with its use cases. */
@RunWith(RobolectricTestRunner::class)
class HiltTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() {
            StubApi.server
        }
    }

    @Test
    fun theComponentInjectsTheActivityAndTheScreensViewModel() {
        val app = RuntimeEnvironment.getApplication() as RumbleStudio
        assertTrue(app.generatedComponent() is RumbleStudio_HiltComponents.SingletonC)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuthToken(StubApi.token)
            prefs.saveLoggedIn(true)
            prefs.saveUserId("u1")
            prefs.saveOnboarded(true)
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val activity = controller.get()
            assertNotNull(activity.preferences)
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            val dashboard = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
            // The fragment's by viewModels() instance, made by Hilt's factory: its use cases have loaded the videos.
            val viewModel = ViewModelProvider(dashboard)[DashboardViewModel::class.java]
            assertNotNull(viewModel.preferences)
            assertTrue(viewModel.videoListResponse.value.toString(), viewModel.videoListResponse.value is Resource.Success)
        }
    }
}
