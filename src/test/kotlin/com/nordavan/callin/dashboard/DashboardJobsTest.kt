/*
 * Checks how the dashboard loads videos, the room and templates, how it refreshes, and how it
 * removes a premiere, all against data seeded on the stub server. Each test deletes every room
 * first, so the room the dashboard loads is the one the test seeded. Results are awaited on the
 * dashboard's view model, the activity's live room view model and the main view model, which holds
 * the templates.
 */
package com.nordavan.callin.dashboard

import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.dashboard.DashboardListType
import com.nordavan.callin.ui.dashboard.DashboardViewModel
import com.nordavan.callin.ui.dashboard.RemovePremiereVideoBottomSheet
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1200dp")
class DashboardJobsTest : AppTest() {
    @Test
    fun theDashboardShowsRoomVideosAndTemplatesRefreshesAndOpensRoomOptions() {
        Jobs.deleteRooms()
        Jobs.video("Dash video one")
        // The template is created directly through GraphQL.
        Jobs.gql("mutation { createTemplate(input: {title: \"Dash template\", description: \"d\", placeholderVideoId: \"v\"}) }")
        Jobs.room("Dash room")
        Jobs.start().use { controller ->
            val activity = controller.get()
            val dashboard = Jobs.shown(activity) as DashboardFragment
            val model = Jobs.model<DashboardViewModel>(dashboard)
            val liveRoom = Jobs.model<LiveRoomViewModel>(activity)
            Jobs.await("videos") { model.videoListResponse.value.toData().orEmpty().any { it.title == "Dash video one" } }
            Jobs.await("room") { liveRoom.liveRoomResponse.value.toData()?.title == "Dash room" }
            Jobs.await("templates") {
                Jobs.model<MainViewModel>(activity).templateListResponse.value.toData().orEmpty().any { it.title == "Dash template" }
            }

            Jobs.video("Dash video two")
            // The second video was added after the first load, so it only appears once refreshData
            // fetches again.
            dashboard.refreshData()
            Jobs.await("refreshed videos") { model.videoListResponse.value.toData().orEmpty().any { it.title == "Dash video two" } }

            Jobs.tap(Jobs.string(R.string.clips))
            // Tapping the clips label switches the selected tab in the view model.
            assertEquals(DashboardListType.CLIPS, model.selectedTabType.value)

            Jobs.tap(Jobs.string(R.string.more_actions))
            // More actions opens the room options sheet as a child of the dashboard.
            assertTrue(dashboard.childFragmentManager.fragments.any { it is LiveRoomOptionsBottomSheet })
        }
    }

    @Test
    fun removingAPremiereDeletesItsRoom() {
        Jobs.deleteRooms()
        val roomId = Jobs.room("Dash premiere", premiere = true)
        Jobs.start().use { controller ->
            val activity = controller.get()
            val dashboard = Jobs.shown(activity) as DashboardFragment
            val liveRoom = Jobs.model<LiveRoomViewModel>(activity)
            Jobs.await("premiere") { liveRoom.liveRoomResponse.value.toData()?.id == roomId }
            // The first Remove is on the dashboard and opens the confirmation sheet. The second
            // Remove, after the sheet is found, is the sheet's own button.
            Jobs.tap(Jobs.string(R.string.remove))
            Jobs.sheet<RemovePremiereVideoBottomSheet>(dashboard)
            Jobs.tap(Jobs.string(R.string.remove))
            // The server must end up with no rooms left.
            Jobs.await("room removed") { Jobs.gql("{ rooms { id } }").getJSONArray("rooms").length() == 0 }
            // The live room view model also drops its room id.
            assertEquals(null, liveRoom.liveRoomId)
        }
    }
}
