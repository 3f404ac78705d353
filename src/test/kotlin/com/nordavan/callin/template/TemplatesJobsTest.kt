/*
 * Drives the template screens end to end through the app's UI and checks each result by querying
 * the server's GraphQL API directly. One test creates, lists, renames and deletes a template from
 * settings. The other starts a room from a template on the dashboard. Both tests first delete
 * every template the helper finds, so the title lists they compare start empty. Form fields the
 * sheets would collect from the user are set straight on their view models, and pop-up menu
 * actions are reached by calling the sheet's methods through reflection.
 */
package com.nordavan.callin.template

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.room.create.CreateRoomBottomSheet
import com.nordavan.callin.ui.template.DeleteTemplateBottomSheet
import com.nordavan.callin.ui.template.TemplatesBottomSheet
import com.nordavan.callin.ui.template.TemplatesViewModel
import com.nordavan.callin.models.toTemplateData
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet
import com.nordavan.callin.ui.template.create.CreateTemplateViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@Config(qualifiers = "w400dp-h2000dp")
class TemplatesJobsTest : AppTest() {
    /**
     * Reads the titles of at most 100 templates, in the order the server returns them. The tests
     * compare the whole list, so any template left from an earlier run would fail the check, which
     * is why deleteTemplates runs first.
     */
    private fun titles(): List<String> {
        val list = Jobs.gql("{ templates(limit: 100) { templates { title } } }").getJSONObject("templates").getJSONArray("templates")
        return (0 until list.length()).map { list.getJSONObject(it).getString("title") }
    }

    private fun deleteTemplates() {
        // Sends one delete mutation per id, all from a single read of at most 100 templates, so
        // any template beyond the first 100 would remain.
        val list = Jobs.gql("{ templates(limit: 100) { templates { id } } }").getJSONObject("templates").getJSONArray("templates")
        for (i in 0 until list.length()) Jobs.gql("mutation { deleteTemplate(id: \"${list.getJSONObject(i).getString("id")}\") }")
    }

    /**
     * Sets the title and a fixed description on the open sheet's CreateTemplateViewModel and
     * returns that model, so callers can set more fields inside apply.
     */
    private fun fill(sheet: CreateTemplateBottomSheet, title: String) = Jobs.model<CreateTemplateViewModel>(sheet).apply {
        setTitle(TextFieldValue(title))
        setDescription(TextFieldValue("Every Friday night"), true)
    }

    private fun menu(sheet: TemplatesBottomSheet, action: String, vararg args: Any) {
        // Finds the method by name alone, and single() throws if no method or several share that
        // name. isAccessible lets it run even if it is not public. Jobs.idle() then lets the
        // sheets it opens settle.
        TemplatesBottomSheet::class.java.declaredMethods.single { it.name == action }.apply { isAccessible = true }.invoke(sheet, *args)
        Jobs.idle()
    }

    @Test
    fun settingsCreatesListsEditsAndDeletesATemplate() {
        deleteTemplates()
        // Connects Rumble on the shared server state while holding its lock, the same lock the
        // server's request handling takes, so the channel list below has something to load.
        synchronized(StubApi.server.state) { StubApi.server.state.connectPlatform("RUMBLE") }
        Jobs.start().use { controller ->
            val activity = controller.get()
            Jobs.tab(activity, R.id.settingsFragment)
            val settings = Jobs.shown(activity)!!
            val channels = Jobs.model<ConnectPlatformsViewModel>(activity).rumbleChannelList
            // The form is filled only once channels exist, since first() below would throw on an
            // empty list.
            Jobs.await("channels") { channels.value.isNotEmpty() }

            Jobs.tap(Jobs.string(R.string.new_template))
            val video = Uri.parse("content://media/placeholder.mp4")
            // Robolectric's content resolver returns these bytes for the URI, so reading the
            // chosen video succeeds without a real file.
            shadowOf(activity.contentResolver).registerInputStream(video, "video bytes".byteInputStream())
            fill(Jobs.sheet(settings), "Friday show").apply {
                setVideoUri(video)
                setRumbleChannel(channels.value.first())
            }
            Jobs.tap(Jobs.string(R.string.create))
            // The titles come from the server, not the UI, so this proves the template was stored.
            Jobs.await("created") { titles() == listOf("Friday show") }

            Jobs.tap(Jobs.string(R.string.view_all))
            val list = Jobs.sheet<TemplatesBottomSheet>(settings)
            val listed = Jobs.model<TemplatesViewModel>(list).templateListResponse
            // The list sheet's own response must hold the new title before its first row is handed
            // to the edit action.
            Jobs.await("listed") { listed.value.toData()?.map { it.title } == listOf("Friday show") }
            // The row's menu (a Compose pop-up, which doesn't settle under Robolectric) calls these.
            menu(list, "showEditTemplateSheet", listed.value.toData()!![0].toTemplateData())
            // Only the title changes on the edit sheet, so the stored list should read exactly
            // Saturday show.
            fill(Jobs.sheet(list), "Saturday show")
            Jobs.tap(Jobs.string(R.string.save))
            Jobs.await("updated") { titles() == listOf("Saturday show") }

            // The list must refresh after the save, so the delete action below gets the renamed
            // template and not the stale row.
            Jobs.await("relisted") { listed.value.toData()?.map { it.title } == listOf("Saturday show") }
            menu(list, "showDeleteTemplateSheet", listed.value.toData()!![0].toTemplateData(), 0)
            // Waits for the delete confirmation sheet to be shown before its button is tapped.
            Jobs.sheet<DeleteTemplateBottomSheet>(list)
            Jobs.tap(Jobs.string(R.string.delete))
            Jobs.await("deleted") { titles().isEmpty() }
        }
    }

    @Test
    fun aRoomStartsFromATemplate() {
        deleteTemplates()
        Jobs.deleteRooms()
        // Clears templates and rooms, then creates the one template directly through the API, so
        // exactly one room can be counted after going live.
        Jobs.gql("mutation { createTemplate(input: {title: \"Template night\", description: \"From a template\", placeholderVideoId: \"v\"}) }")
        Jobs.start().use { controller ->
            val dashboard = Jobs.shown(controller.get())!!
            Jobs.tap(Jobs.string(R.string.stream_now))
            Jobs.sheet<TemplatesBottomSheet>(dashboard)
            Jobs.tap("Template night")
            Jobs.tap(Jobs.string(R.string.select))
            Jobs.sheet<CreateRoomBottomSheet>(dashboard)
            Jobs.tap(Jobs.string(R.string.go_live))
            // The count must reach one before the title is read, since getJSONObject(0) would
            // throw on an empty array.
            Jobs.await("room") { Jobs.gql("{ rooms { title } }").getJSONArray("rooms").length() == 1 }
            assertEquals("Template night", Jobs.gql("{ rooms { title } }").getJSONArray("rooms").getJSONObject(0).getString("title"))
        }
    }
}
