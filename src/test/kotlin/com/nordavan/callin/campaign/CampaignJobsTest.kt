/*
 * Tests campaigns against the stub server, from the Campaigns tab and from inside a live room. The
 * tab test checks that the sort choice reorders the loaded list and also holds for a fresh fetch.
 * The room test creates a room and starts its stream through GraphQL, then opens the campaign list
 * through the room options result. It then accepts a campaign, cancels it, loses a race to another
 * client and completes a campaign. Each step is checked both in the room's view model and in the
 * deliverable status the server reports.
 */
package com.nordavan.callin.campaign

import android.Manifest
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.ui.campaign.CampaignViewModel
import com.nordavan.callin.ui.campaigns.AcceptCampaignErrorBottomSheet
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel
import com.nordavan.callin.ui.campaigns.CampaignListBottomSheet
import com.nordavan.callin.ui.campaigns.CampaignListViewModel
import com.nordavan.callin.ui.campaigns.active.ActiveCampaignBottomSheet
import com.nordavan.callin.ui.dashboard.DashboardFragmentDirections
import com.nordavan.callin.ui.room.live.LiveRoomFragment
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions
import com.nordavan.callin.util.Utility.CampaignSortingOptions
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Campaign jobs: the Campaigns tab, and the campaigns of a live room. */
class CampaignJobsTest : AppTest() {
    /**
     * This queries the server directly through GraphQL, not through the app's clients.
     */
    private fun deliverables(): JSONArray = Jobs.gql("{ Deliverables { id status campaign { product { name } } } }").getJSONArray("Deliverables")

    /**
     * The list is fetched again for each index, and first throws if no deliverable has the id.
     */
    private fun statusOf(id: String): Double =
        (0 until deliverables().length()).map { deliverables().getJSONObject(it) }.first { it.getString("id") == id }.getDouble("status")

    @Test
    fun campaignsTabListsAndSortOrders() {
        Jobs.start().use { controller ->
            Jobs.tab(controller.get(), R.id.campaignFragment)
            val fragment = Jobs.shown(controller.get())!!
            val campaigns = ViewModelProvider(fragment)[CampaignViewModel::class.java]
            Jobs.await("campaigns") { campaigns.availableCampaignListResponse.value is Resource.Success && campaigns.deliverableListResponse.value is Resource.Success }
            // The server offers exactly two available campaigns.
            assertEquals(2, campaigns.availableCampaignListResponse.value.toData()!!.size)
            // The lambda reads the current value on every call, so it reflects the order after
            // each sort change. Its !! fails if a campaign lacks the billing fragment.
            val cplv = { campaigns.availableCampaignListResponse.value.toData()!!.map { it.billing.fragments.rACAvailableCampaignBillingItem!!.cplv } }
            campaigns.setAvailableCampaignsSortBy(CampaignSortingOptions.CPLV_HIGH_TO_LOW)
            assertEquals(listOf(0.035, 0.02), cplv())
            campaigns.setAvailableCampaignsSortBy(CampaignSortingOptions.CPLV_LOW_TO_HIGH)
            assertEquals(listOf(0.02, 0.035), cplv())
            // A refetched list comes in the chosen order
            campaigns.setAvailableCampaignsSortBy(CampaignSortingOptions.CPLV_HIGH_TO_LOW)
            // The shown response is kept so the wait can spot a new object with !==, since a
            // refetch with equal contents would pass an equality check.
            val shown = campaigns.availableCampaignListResponse.value
            campaigns.availableCampaigns()
            Jobs.await("refetched") { campaigns.availableCampaignListResponse.value.let { it is Resource.Success && it !== shown } }
            assertEquals(listOf(0.035, 0.02), cplv())
        }
    }

    @Test
    fun liveRoomCampaignsAcceptErrorSheetCancelAndComplete() {
        Jobs.gql("""mutation { createRoom(input: {title: "Campaign night"}) { id } }""")
        // Camera and microphone are granted before launch, so the room screen has no permission
        // prompt to get past.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Jobs.start().use { controller ->
            val activity = controller.get()
            val liveRoom = ViewModelProvider(activity)[LiveRoomViewModel::class.java]
            // The dashboard loads the room into the activity-scoped view model, and the room id is
            // read from there.
            Jobs.await("room") { liveRoom.liveRoomResponse.value is Resource.Success }
            val roomId = liveRoom.liveRoomResponse.value.toData()!!.id
            Jobs.nav(controller.get()).navigate(DashboardFragmentDirections.actionDashboardFragmentToLiveRoomFragment())
            Jobs.idle(5)
            val roomScreen = Jobs.shown(controller.get()) as LiveRoomFragment
            // The stream is started on the server. The app learns of it only through streamStatus.
            Jobs.gql("""mutation { startStream(roomId: "$roomId") }""")
            Jobs.await("live") { liveRoom.streamStatus.value == StreamStatus.LIVE }
            assertEquals(StreamStatus.LIVE, liveRoom.streamStatus.value)

            val actions = ViewModelProvider(activity)[CampaignActionsViewModel::class.java]
            // openList sends the room screen the fragment result the options sheet would send when
            // Campaigns is chosen. It then takes the newest campaign list sheet along with that
            // sheet's own view model. Each call opens a new sheet.
            val openList: () -> Pair<Fragment, CampaignListViewModel> = {
                roomScreen.childFragmentManager.setFragmentResult("live_room_options_sheet_key",
                    bundleOf("live_room_options_action" to LiveRoomOptionsActions.CAMPAIGNS))
                Jobs.idle(5)
                val sheet = roomScreen.childFragmentManager.fragments.last { it is CampaignListBottomSheet }
                val list = ViewModelProvider(sheet)[CampaignListViewModel::class.java]
                Jobs.await("eligible campaigns") { list.eligibleCampaignListResponse.value is Resource.Success }
                sheet to list
            }
            // The eligible campaigns, past the terms, in both orders
            val (sheet, list) = openList()
            // Loaded in the order the sort row shows: high to low
            val cplv = { list.eligibleCampaignListResponse.value.toData()!!.map { it.billing.fragments.rACEligibleCampaignBillingItem!!.cplv } }
            assertEquals(listOf(0.035, 0.02), cplv())
            list.setNeverShowAgainCampaignsNux()
            list.setEligibleCampaignsSortBy(CampaignSortingOptions.CPLV_LOW_TO_HIGH)
            // This list is in low-to-high order, so eligible[0] pays 0.02 and eligible[1] pays
            // 0.035.
            val eligible = list.eligibleCampaignListResponse.value.toData()!!
            assertEquals(listOf(0.02, 0.035), cplv())
            list.setEligibleCampaignsSortBy(CampaignSortingOptions.CPLV_HIGH_TO_LOW)
            // Switching back must give exactly the reverse, checked on whole items and not only on
            // cplv.
            assertEquals(eligible.reversed(), list.eligibleCampaignListResponse.value.toData())
            // The first card's max payout is its offer: $0.035 a viewer for at most 1000 viewers
            Jobs.idle()
            val maxPayout = RuntimeEnvironment.getApplication().getString(R.string.max_payout_c, "$35.0")
            // On failure, the message lists every label on screen.
            assertTrue(Jobs.nodes().map(Jobs::labels).toString(), Jobs.nodes().any { maxPayout in Jobs.labels(it) })

            // Accepted: the sheet closes and the room shows the active campaign, which is then cancelled
            actions.acceptCampaign(eligible[0].id)
            // This walks the room's canvas down to the active deliverable. A null anywhere along
            // the way means no campaign is active.
            val activeDeliverable = { liveRoom.liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.activeDeliverable?.fragments?.rACDeliverableItem }
            // Both must hold: the list sheet has been removed, and the room shows an active
            // deliverable.
            Jobs.await("campaign accepted") { !sheet.isAdded && activeDeliverable() != null }
            assertTrue(!sheet.isAdded)
            val first = activeDeliverable()!!.id
            assertEquals(1.0, statusOf(first), 0.0)
            // The active campaign sheet is opened so the test can check that cancelling closes it.
            roomScreen.showActiveCampaignSheet()
            Jobs.idle(5)
            val active = roomScreen.childFragmentManager.fragments.last { it is ActiveCampaignBottomSheet }
            actions.cancelDeliverable(first)
            Jobs.await("campaign cancelled") { !active.isAdded && activeDeliverable() == null }
            assertEquals(3.0, statusOf(first), 0.0)

            // Another client takes a campaign while the list is open: accepting fails with the error sheet
            val (sheet2, _) = openList()
            // This accepts the other campaign directly through GraphQL, as a second client would.
            // The returned id is the deliverable that becomes active in the room.
            val second = Jobs.gql("""mutation { AcceptCampaign(id: "${eligible[1].id}") { id } }""").getJSONObject("AcceptCampaign").getString("id")
            // The app now tries eligible[0] while the room already holds an active deliverable,
            // and the list sheet shows the error sheet as its child.
            actions.acceptCampaign(eligible[0].id)
            Jobs.await("error sheet") { sheet2.childFragmentManager.fragments.any { it is AcceptCampaignErrorBottomSheet } }
            assertTrue(sheet2.childFragmentManager.fragments.any { it is AcceptCampaignErrorBottomSheet })

            // The active campaign completed
            Jobs.await("campaign taken") { activeDeliverable()?.id == second }
            roomScreen.showActiveCampaignSheet()
            Jobs.idle(5)
            actions.completeDeliverable(second)
            Jobs.await("campaign completed") { activeDeliverable() == null }
            assertEquals(2.0, statusOf(second), 0.0)
        }
    }
}
