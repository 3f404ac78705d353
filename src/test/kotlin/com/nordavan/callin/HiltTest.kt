/*
 * Starts the real app with a stored session and checks three things: that the application's
 * component is Hilt's singleton component, that MainActivity gets its injected preferences, and
 * that the dashboard's view model, built by Hilt's factory, has already loaded videos from
 * StubApi.
 */
package com.nordavan.callin

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** RumbleStudio's Dagger component injects MainActivity, and a screen's @HiltViewModel arrives with its use cases. */
class HiltTest : AppTest() {
    @Test
    fun theComponentInjectsTheActivityAndTheScreensViewModel() {
        // The cast fails the test unless the running application is RumbleStudio.
        val app = RuntimeEnvironment.getApplication() as RumbleStudio
        assertTrue(app.generatedComponent() is RumbleStudio_HiltComponents.SingletonC)
        Jobs.signedIn(userId = "u1")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val activity = controller.get()
            assertNotNull(activity.preferences)
            val dashboard = Jobs.shown(activity) as DashboardFragment
            // The fragment's by viewModels() instance, made by Hilt's factory: its use cases have loaded the videos.
            val viewModel = ViewModelProvider(dashboard)[DashboardViewModel::class.java]
            assertNotNull(viewModel.preferences)
            // On failure, the message shows the resource the view model actually holds.
            assertTrue(viewModel.videoListResponse.value.toString(), viewModel.videoListResponse.value is Resource.Success)
        }
    }
}
