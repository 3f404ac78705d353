/*
 * Takes a clip from creation through download, publishing and search, against the stub server. The
 * test goes straight to the publish screen with a seeded video id, sets the range and title on the
 * view model, and taps buttons by their string labels. Each step is checked either on the server
 * through GraphQL or on the view model of the screen that follows.
 */
package com.nordavan.callin.clips

import android.app.DownloadManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.type.ClipStatus
import com.nordavan.callin.ui.clips.publish.PublishClipViewModel
import com.nordavan.callin.ui.clips.search.SearchClipsFragment
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.dashboard.DashboardFragmentDirections
import com.nordavan.callin.ui.dashboard.DashboardListType
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1200dp")
class ClipsJobsTest : AppTest() {
    @Test
    fun aClipIsCreatedOnTheTimelinePublishedAndSearched() {
        // Seeds a video on the server and returns its id.
        val videoId = Jobs.video("Clip source")
        Jobs.start().use { controller ->
            val activity = controller.get()
            val dashboard = Jobs.shown(activity)!!
            // What a video row's clip action opens (rows of a minute or longer).
            dashboard.findNavController().navigate(DashboardFragmentDirections.actionDashboardFragmentToPublishClipFragment("http://127.0.0.1/v.mp4", videoId))
            Jobs.idle()
            val publish = Jobs.model<PublishClipViewModel>(Jobs.shown(activity)!!)
            // The clip spans the first second of the video, from 0 to 1.
            publish.setStartSec(0)
            publish.setStopSec(1)
            publish.setClipTitle(TextFieldValue("Best bit"))
            Jobs.tap(Jobs.string(R.string.generate))
            // A new clip comes back unpublished, and the wait lasts until the view model holds it.
            Jobs.await("created") { publish.clipItem.value.toData()?.status == ClipStatus.UNPUBLISHED }
            val clipId = publish.clipItem.value.toData()!!.id
            // Android 10 and later need no storage permission to download
            Jobs.tap(Jobs.string(R.string.download))
            // The shadow download manager counts queued requests, so exactly one download was
            // asked for.
            assertEquals(1, shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount)
            Jobs.tap(Jobs.string(R.string.publish))
            // Publishing returns to the dashboard, which shows its clips tab, reloaded.
            Jobs.await("published") {
                Jobs.gql("{ clip(id: \"$clipId\") { status } }").getJSONObject("clip").getString("status") == "PUBLISHED"
            }
            val back = Jobs.shown(activity) as DashboardFragment
            val clips = Jobs.model<DashboardViewModel>(back)
            // The wait needs both the clips tab selected and the reloaded list containing the new
            // clip.
            Jobs.await("clips tab") { clips.selectedTabType.value == DashboardListType.CLIPS && clips.clipListResponse.value.toData()?.any { it.id == clipId } == true }

            back.findNavController().navigate(R.id.searchClipsFragment)
            Jobs.idle()
            // The search screen's list lives in a DashboardViewModel of its own, taken from the
            // search fragment.
            val search = Jobs.model<DashboardViewModel>(Jobs.shown(activity) as SearchClipsFragment)
            search.setClipSearchQuery(TextFieldValue("Best bit"))
            Jobs.await("found") { search.clipListResponse.value.toData()?.any { it.title == "Best bit" } == true }
            // The clip that search finds carries the published status the server reported.
            assertEquals(ClipStatus.PUBLISHED, search.clipListResponse.value.toData()!!.first { it.title == "Best bit" }.status)
        }
    }
}
