/*
 * Walks one video through search, edit, analytics, detail and delete in the app, starting from a
 * video Jobs.video creates on the server. Search state lives in the DashboardViewModel taken from
 * the search fragment, and later steps read the video from that model's list response. Row menu
 * actions are reached by calling the fragment's methods through reflection with the row's data.
 */
package com.nordavan.callin.videos

import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import com.nordavan.callin.models.toVideoAnalyticsData
import com.nordavan.callin.ui.videos.analytics.VideoAnalyticsBottomSheet
import com.nordavan.callin.ui.videos.detail.VideoDetailViewModel
import com.nordavan.callin.ui.videos.edit.EditVideoBottomSheet
import com.nordavan.callin.ui.videos.edit.EditVideoViewModel
import com.nordavan.callin.ui.videos.search.SearchVideosFragment
import com.nordavan.callin.ui.videos.search.SearchVideosFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1200dp")
class VideosJobsTest : AppTest() {
    private fun row(fragment: SearchVideosFragment, action: String, arg: Any) {
        // Finds the method by name only, so the name must be unique on the fragment. Calls it with
        // one argument, then lets the app settle.
        SearchVideosFragment::class.java.declaredMethods.single { it.name == action }.apply { isAccessible = true }.invoke(fragment, arg)
        Jobs.idle()
    }

    @Test
    fun aVideoIsSearchedEditedShownWithAnalyticsAndInDetailAndDeleted() {
        val id = Jobs.video("Harbour tour", "RUMBLE")
        Jobs.start().use { controller ->
            val activity = controller.get()
            Jobs.tap(Jobs.string(R.string.search_video))
            val search = Jobs.shown(activity) as SearchVideosFragment
            val model = Jobs.model<DashboardViewModel>(search)
            model.setVideoSearchQuery(TextFieldValue("Harbour"))
            // Only the one video created for this test may match the query, compared by id.
            Jobs.await("found") { model.videoListResponse.value.toData()?.map { it.id } == listOf(id) }

            // The row's menu (a Compose pop-up, which doesn't settle under Robolectric) opens the edit and analytics sheets.
            row(search, "showEditVideoSheet", model.videoListResponse.value.toData()!![0])
            Jobs.model<EditVideoViewModel>(Jobs.sheet<EditVideoBottomSheet>(search)).setTitle(TextFieldValue("Harbour tour at dusk"))
            Jobs.tap(Jobs.string(R.string.save))
            Jobs.await("edited") { model.videoListResponse.value.toData()?.map { it.title } == listOf("Harbour tour at dusk") }
            // The rename is checked on the server by searching the new title, not only in the
            // list.
            assertEquals(listOf(id), Jobs.videoIds("Harbour tour at dusk"))
            // Analytics are mapped from the listed video's fragments. The video was created on
            // RUMBLE, which appears under the platform name Rumble.
            val analytics = model.videoListResponse.value.toData()!![0].analytics!!.map { it.fragments.videoAnalyticsItem.toVideoAnalyticsData() }
            assertEquals(listOf("Rumble"), analytics.map { it.platformData.name })
            row(search, "showVideoAnalyticsSheet", analytics)
            Jobs.sheet<VideoAnalyticsBottomSheet>(search)

            // The detail screen is opened by navigating directly with the video id.
            search.findNavController().navigate(SearchVideosFragmentDirections.actionSearchVideosFragmentToVideoDetailFragment(id))
            Jobs.idle()
            val detail = Jobs.model<VideoDetailViewModel>(Jobs.shown(activity)!!)
            Jobs.await("detail") { detail.videoDetailResponse.value.toData()?.fragments?.videoItem?.title == "Harbour tour at dusk" }

            activity.onBackPressedDispatcher.onBackPressed()
            Jobs.idle()
            // Deletes the first listed row after coming back from detail. The check then searches
            // the original title, which the new title still contains.
            model.deleteVideo(0, model.videoListResponse.value.toData()!![0])
            Jobs.await("deleted") { Jobs.videoIds("Harbour tour").isEmpty() }
            assertTrue(model.videoListResponse.value.toData()!!.isEmpty())
        }
    }
}
