/*
 * Walks a host through creating and editing a room and through the live room's media, text and
 * theme sheets, checking each result in the StubApi server's room records. Screens are driven
 * through their Compose semantics: node finds a labelled node, click fires its click action and
 * type enters text. pick answers a picker the screen has started with a small file. Where no
 * labelled control serves, tests call a private method by reflection or the view model directly.
 * Server reads hold the state's lock, and attached copies what it returns.
 */
package com.nordavan.callin.room

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.MainActivity
import com.nordavan.callin.StubApi
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.type.UpdateCanvasThemeInput
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.room.create.CreateRoomViewModel
import com.nordavan.callin.ui.room.elements.media.SelectCanvasMediaBottomSheet
import com.nordavan.callin.ui.room.elements.media.create.AddMediaBottomSheet
import com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel
import com.nordavan.callin.ui.room.elements.text.SelectCanvasTextBottomSheet
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel
import com.nordavan.callin.ui.room.live.LiveRoomFragment
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeBottomSheet
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeBottomSheet
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel
import com.nordavan.callin.util.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/** Creating and editing a room, and the live room's canvas sheets, against the API stand-in. */
class RoomJobsTest : AppTest() {
    /**
     * A getter, so each use reads the server's current state object.
     */
    private val state get() = StubApi.server.state

    private fun signedIn(): ActivityController<MainActivity> {
        // Camera and microphone are granted before the activity starts, ahead of the live room
        // that most tests enter.
        Jobs.grantCameraAndMic()
        return Jobs.start()
    }

    /**
     * The last match is the newest sheet of that type. This matters when the same sheet class is
     * opened again for editing. It throws if none is shown.
     */
    private inline fun <reified T : Fragment> FragmentManager.sheet(): T = fragments.filterIsInstance<T>().last()

    /** The Compose nodes of a sheet, or of a dialog such as a picker. */
    private fun nodes(sheet: Any) = Jobs.nodes((sheet as? Fragment)?.requireView() ?: (sheet as Dialog).window!!.decorView)

    /** The node showing label, a clickable one first. */
    private fun node(sheet: Any, label: String) = nodes(sheet).filter { label in Jobs.labels(it) }
        .let { found -> found.firstOrNull { it.config.contains(SemanticsActions.OnClick) } ?: found.firstOrNull() }
        ?: error("No '$label' among ${nodes(sheet).map(Jobs::labels)}")

    private fun enabled(sheet: Any, label: String) = !node(sheet, label).config.contains(SemanticsProperties.Disabled)

    /** Clicks the labelled node, or the clickable that holds it or stands beside it (a toggle's switch). */
    private fun click(sheet: Any, label: String) {
        val found = node(sheet, label)
        // Walks from the node up through its parents to the first clickable, so clicking a label
        // inside a button clicks the button.
        val target = generateSequence(found) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
            ?: found.parent!!.children.first { it.config.contains(SemanticsActions.OnClick) }
        // Checked before invoking, so a disabled control fails the test instead of being clicked
        // past its guard.
        check(!target.config.contains(SemanticsProperties.Disabled)) { "'$label' is disabled" }
        // Invokes the semantics click directly, then idles so that the next step sees the click's
        // effects.
        target.config[SemanticsActions.OnClick].action!!.invoke(); Jobs.idle()
    }

    private fun type(sheet: Fragment, label: String, text: String) = Jobs.type(text, root = sheet.requireView(), label = label)

    /** Answers the picker the screen just started, as Android's picker does, with a small image file. */
    private fun pick(activity: Activity, name: String) {
        val file = File(activity.cacheDir, name).apply {
            // The content is always a 32 by 18 PNG, whatever extension the name carries, such as
            // .gif, .mp4 or .mp3 in these tests.
            outputStream().use { Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Must follow the click that launched the picker. The next activity started for result is
        // taken and answered with RESULT_OK and the file's Uri.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Jobs.idle()
    }

    private fun showCreateRoomSheet(dashboard: DashboardFragment, action: Utility.StreamAction): Fragment {
        // The create sheet is opened through the dashboard's private method by reflection, with a
        // null TemplateData, and then found by its tag. Renaming the method, its parameter types
        // or the tag breaks this.
        DashboardFragment::class.java.getDeclaredMethod("showCreateRoomSheet", Utility.StreamAction::class.java, TemplateData::class.java)
            .apply { isAccessible = true }.invoke(dashboard, action, null)
        Jobs.idle()
        return dashboard.childFragmentManager.findFragmentByTag("CreateRoomBottomSheet")!!
    }

    /** From the dashboard through the create sheet into the live room, as the host does. */
    private fun enterRoom(controller: ActivityController<MainActivity>, title: String): LiveRoomFragment {
        val sheet = showCreateRoomSheet(Jobs.shown(controller.get()) as DashboardFragment, Utility.StreamAction.STREAM_NOW)
        type(sheet, "Stream name", title)
        click(sheet, "Go live")
        // A longer idle lets room creation finish, so that the live room is the shown fragment.
        Jobs.idle(40)
        return Jobs.shown(controller.get()) as LiveRoomFragment
    }

    /**
     * Fails at the !! when the server holds no room with this id.
     */
    private fun room(id: String?) = synchronized(state) { state.rooms[id]!! }

    @Suppress("UNCHECKED_CAST")
    private fun attached(id: String?, key: String) = synchronized(state) { (room(id)[key] as List<Map<String, Any?>>?).orEmpty().toList() }

    /** Opens a canvas sheet as the live room's options sheet does. */
    private fun openFromOptions(live: LiveRoomFragment, action: LiveRoomOptionsActions) {
        // Sets the result the options sheet would hand back, so the live room opens the chosen
        // canvas sheet.
        live.childFragmentManager.setFragmentResult("live_room_options_sheet_key", bundleOf("live_room_options_action" to action))
        Jobs.idle()
    }

    @Test
    fun createAndEditRoom() {
        // YOUTUBE is connected first, so the create sheet can add it as a destination below.
        synchronized(state) { state.connectPlatform("YOUTUBE") }
        signedIn().use { controller ->
            val sheet = showCreateRoomSheet(Jobs.shown(controller.get()) as DashboardFragment, Utility.StreamAction.STREAM_NOW)
            assertFalse("an empty title can't go live", enabled(sheet, "Go live"))
            type(sheet, "Stream name", "Hi")
            // Go live stays disabled for an empty title and for Hi, which has two characters. The
            // next title, twelve characters long, is the one that goes on.
            assertFalse("a title under 5 characters can't go live", enabled(sheet, "Go live"))
            type(sheet, "Stream name", "Morning show")
            type(sheet, "Stream description", "Coffee and the news")
            click(sheet, "Add thumbnail")
            click(sheet.childFragmentManager.findFragmentByTag("PickImageGifBottomSheet")!!, "GIF")
            pick(controller.get(), "thumb.gif")
            // The secondary destination's switch and the visibility menu (a popup window) call these.
            Jobs.model<CreateRoomViewModel>(sheet).apply { addToSelectedPlatforms("YOUTUBE"); setRumbleVisibility(Visibility.unlisted) }
            Jobs.idle()
            assertTrue(enabled(sheet, "Go live"))
            click(sheet, "Go live")
            Jobs.idle(40)

            val live = Jobs.shown(controller.get()) as LiveRoomFragment
            // The room id is read from the LiveRoomViewModel held by the activity.
            val roomId = Jobs.model<LiveRoomViewModel>(controller.get()).liveRoomId
            val room = room(roomId)
            assertEquals("Morning show", room["title"])
            assertEquals("Coffee and the news", room["description"])
            assertEquals("unlisted", room["rumbleVisibility"])
            assertNotNull(room["thumbnailId"])
            // The platform added through the view model must reach the room that was created.
            assertTrue((room["platforms"] as List<*>).contains("YOUTUBE"))

            live.showEditRoomSheet()
            Jobs.idle()
            val edit = live.childFragmentManager.findFragmentByTag("EditRoomBottomSheet")!!
            type(edit, "Stream name", "Evening show")
            click(edit, "Save")
            // Waits for the edit to be saved before the server's title is read.
            Jobs.idle(40)
            assertEquals("Evening show", room(roomId)["title"])

            // A new thumbnail whose upload fails (its file is gone) keeps the room's thumbnail.
            live.showEditRoomSheet()
            Jobs.idle()
            val thumbnailId = room(roomId)["thumbnailId"]
            Jobs.model<CreateRoomViewModel>(live.childFragmentManager.findFragmentByTag("EditRoomBottomSheet")!!).updateRoom(controller.get(), roomId!!,
                Uri.fromFile(File(controller.get().cacheDir, "missing.png")), null, true, false, UpdateRoomInput(title = Optional.present("Late show")))
            // Waiting for the title shows the update ran to its end. Only then is the thumbnail
            // compared with the id read before it.
            Jobs.await("the title change") { room(roomId)["title"] == "Late show" }
            assertEquals(thumbnailId, room(roomId)["thumbnailId"])
        }
    }

    @Test
    fun scheduleRoom() {
        signedIn().use { controller ->
            val sheet = showCreateRoomSheet(Jobs.shown(controller.get()) as DashboardFragment, Utility.StreamAction.STREAM_SCHEDULE)
            type(sheet, "Stream name", "Late show")
            assertFalse("a scheduled stream needs its time", enabled(sheet, "Schedule"))
            // Tomorrow at the time picker's 00:00 lies within the next day that the sheet allows.
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
            click(sheet, "Select date")
            // The picker opens on the current month. When tomorrow is the first of a month, the
            // view moves ahead one month before the day is chosen.
            if (tomorrow[Calendar.DAY_OF_MONTH] == 1) click(ShadowDialog.getLatestDialog(), "Change to next month")
            // The day is found by its full label: weekday, month name, day and year, formatted in
            // the default locale.
            click(ShadowDialog.getLatestDialog(), SimpleDateFormat("EEEE, MMMM d, yyyy").format(tomorrow.time))
            click(ShadowDialog.getLatestDialog(), "Next")
            // The first Next confirms the date and the second confirms the time, left at 00:00.
            click(ShadowDialog.getLatestDialog(), "Next")
            click(sheet, "Schedule")
            Jobs.idle(30)
            val room = synchronized(state) { state.rooms.values.last() }
            assertEquals("Late show", room["title"])
            // Both sides are cut to whole seconds. The Calendar's milliseconds were never reset,
            // and dividing by 1000 drops them. scheduledAt is read as milliseconds.
            assertEquals(tomorrow.timeInMillis / 1000, (room["scheduledAt"] as Number).toLong() / 1000)
        }
    }

    @Test
    fun premiereNeedsItsVideo() {
        signedIn().use { controller ->
            val sheet = showCreateRoomSheet(Jobs.shown(controller.get()) as DashboardFragment, Utility.StreamAction.STREAM_PREMIERE)
            type(sheet, "Stream name", "Film night")
            // Premiere video stays disabled until a video is picked.
            assertFalse("a premiere needs its video", enabled(sheet, "Premiere video"))
            click(sheet, "Add pre-recorded video")
            pick(controller.get(), "film.mp4")
            click(sheet, "Premiere video")
            Jobs.idle(30)
            val room = synchronized(state) { state.rooms.values.last() }
            assertEquals("Film night", room["title"])
            assertEquals(true, room["isPremiere"])
            // The picked video must be stored as the room's premiere video.
            assertNotNull(room["premiereVideoId"])
        }
    }

    @Test
    fun canvasMedia() {
        signedIn().use { controller ->
            val live = enterRoom(controller, "Media room")
            val liveModel = Jobs.model<LiveRoomViewModel>(controller.get())
            val roomId = liveModel.liveRoomId
            openFromOptions(live, LiveRoomOptionsActions.STUDIO_MEDIA)
            // The sheets here are found by type, each the newest of its class in its parent's
            // child fragment manager.
            val media = live.childFragmentManager.sheet<SelectCanvasMediaBottomSheet>()
            click(media, "Add new media")
            click(media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet>(), "Image or GIF")
            val add = media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet>()
            assertFalse("no name, no graphic", enabled(add, "Create graphic"))
            type(add, "Graphic name", "Lower third")
            click(add, "Add graphic")
            click(add.childFragmentManager.findFragmentByTag("PickImageGifBottomSheet")!!, "Image")
            pick(controller.get(), "graphic.png")
            // Clearing a search while it runs loads the photos again.
            add.showAddMediaSheet()
            Jobs.idle()
            val photos = Jobs.model<AddMediaViewModel>(add.childFragmentManager.sheet<AddMediaBottomSheet>())
            fun shown() = (photos.photoListResponse.value as? Resource.Success)?.data?.size
            // The list holds six photos before any search. The same count after clearing shows
            // that the unfiltered list came back.
            Jobs.await("the photos") { shown() == 6 }
            photos.setSearchQuery(TextFieldValue("sunrise"))
            // Waits for Loading first, so the clear below lands while the search is still running,
            // which is the case under test.
            Jobs.await("the search to run") { photos.photoListResponse.value is Resource.Loading }
            photos.setSearchQuery(TextFieldValue(""))
            Jobs.await("the photos after the cleared search") { shown() == 6 }
            click(add, "Create graphic")
            Jobs.idle(30)
            // single fails unless exactly one media item, the new graphic, is attached.
            val item = attached(roomId, "media").single()
            assertEquals("Lower third", (item["media"] as Map<*, *>)["name"])

            click(media, "Lower third")
            assertEquals(true, attached(roomId, "media").single()["isActive"])
            // Each click toggles the item: the first makes it active, the second makes it inactive
            // again.
            click(media, "Lower third")
            assertEquals(false, attached(roomId, "media").single()["isActive"])

            // Taken from the live room's own response, so the edit sheet, save and delete receive
            // the item as the app lists it. The same object is reused after the rename, and index
            // 0 is its position as the only unsaved media.
            val listed = liveModel.liveRoomResponse.value.toData()!!.canvas.fragments.canvasItem.mediaUnsaved.single().fragments.roomCanvasMediaItem
            media.showEditCanvasMediaSheet(Utility.CanvasMediaType.IMAGE, listed)
            Jobs.idle()
            val editSheet = media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet>()
            type(editSheet, "Graphic name", "Upper third")
            click(editSheet, "Save")
            Jobs.idle(30)
            assertEquals("Upper third", (attached(roomId, "media").single()["media"] as Map<*, *>)["name"])

            liveModel.saveCanvasMediaImage(0, listed)
            Jobs.idle(20)
            assertEquals(true, (attached(roomId, "media").single()["media"] as Map<*, *>)["isSaved"])
            liveModel.deleteCanvasMedia(0, listed)
            Jobs.idle(20)
            // Deleting removes the graphic, so the next media added is again the only one
            // attached.
            assertTrue(attached(roomId, "media").isEmpty())

            click(media, "Add new media")
            click(media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet>(), "Sound")
            val sound = media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet>()
            type(sound, "Sound name", "Drum roll")
            click(sound, "Add sound")
            pick(controller.get(), "drum.mp3")
            click(sound, "Create sound")
            Jobs.idle(30)
            // Clicking the new sound's row makes it active. It is the only media attached, since
            // the graphic was deleted.
            click(media, "Drum roll")
            val drum = attached(roomId, "media").single()
            assertEquals("CanvasMediaSound", (drum["media"] as Map<*, *>)["__typename"])
            assertEquals(true, drum["isActive"])

            click(media, "Add new media")
            click(media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet>(), "Video")
            val video = media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet>()
            type(video, "Video name", "Intro reel")
            click(video, "Add video")
            pick(controller.get(), "intro.mp4")
            click(video, "Create video")
            Jobs.idle(30)
            click(media, "Intro reel")
            // The sound stays attached, so the video is picked out by its type name.
            val reel = attached(roomId, "media").single { (it["media"] as Map<*, *>)["__typename"] == "CanvasMediaVideo" }
            assertEquals(true, reel["isActive"])
            // The app's own response must report this same video as the active one.
            assertEquals(reel["id"], liveModel.liveRoomResponse.value.toData()!!.canvas.fragments.canvasItem.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem?.id)
        }
    }

    @Test
    fun canvasText() {
        signedIn().use { controller ->
            val live = enterRoom(controller, "Text room")
            val liveModel = Jobs.model<LiveRoomViewModel>(controller.get())
            val roomId = liveModel.liveRoomId
            openFromOptions(live, LiveRoomOptionsActions.STUDIO_TEXT)
            val texts = live.childFragmentManager.sheet<SelectCanvasTextBottomSheet>()
            click(texts, "Add new text")
            val add = texts.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet>()
            assertFalse("an empty text can't be created", enabled(add, "Create text"))
            type(add, "Text", "Welcome in")
            // Disappearing and its duration are set on the view model directly. The text 30
            // arrives on the server as the number 30.0.
            Jobs.model<AddCanvasTextViewModel>(add).apply { setDisappearing(true); setDisplayDuration(TextFieldValue("30")) }
            Jobs.idle()
            click(add, "Create text")
            Jobs.idle(30)
            val text = attached(roomId, "texts").single()
            assertEquals(30.0, (text["text"] as Map<*, *>)["durationSec"])

            click(texts, "Welcome in")
            assertEquals(true, attached(roomId, "texts").single()["isActive"])
            val textId = text["id"] as String
            // Activating a disappearing text adds a timer to the live model, keyed by the text's
            // id.
            assertNotNull("a disappearing text runs a timer", liveModel.canvasTextTimerMap.value[textId])
            click(texts, "Welcome in")
            assertEquals(false, attached(roomId, "texts").single()["isActive"])

            val listed = liveModel.liveRoomResponse.value.toData()!!.canvas.fragments.canvasItem.textUnsaved.single().fragments.roomCanvasTextItem
            texts.showEditTextSheet(listed)
            Jobs.idle()
            val edit = texts.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet>()
            type(edit, "Text", "Welcome back")
            click(edit, "Save")
            Jobs.idle(30)
            assertEquals("Welcome back", (attached(roomId, "texts").single()["text"] as Map<*, *>)["content"])

            // Passes index 0 and the item read before the edit, as it is the only unsaved text.
            liveModel.deleteCanvasText(0, listed)
            Jobs.idle(20)
            assertTrue(attached(roomId, "texts").isEmpty())
        }
    }

    @Test
    fun canvasThemesAndFonts() {
        signedIn().use { controller ->
            val live = enterRoom(controller, "Theme room")
            val liveModel = Jobs.model<LiveRoomViewModel>(controller.get())
            val roomId = liveModel.liveRoomId
            openFromOptions(live, LiveRoomOptionsActions.CANVAS_THEME)
            val themes = live.childFragmentManager.sheet<SelectCanvasThemeBottomSheet>()
            click(themes, "Add new theme")
            val create = themes.childFragmentManager.sheet<CreateCanvasThemeBottomSheet>()
            type(create, "Theme name", "Night")
            // The colour field is found by the label #FFFFFF it shows, and given #112233, which
            // the server must store unchanged.
            type(create, "#FFFFFF", "#112233")
            click(create, "Add background")
            click(create.childFragmentManager.findFragmentByTag("PickImageGifBottomSheet")!!, "Image")
            pick(controller.get(), "night.png")
            // Create theme stays disabled while no font is chosen, even with a name, colour and
            // background set.
            assertFalse("a theme needs a font", enabled(create, "Create theme"))
            // The font sheet is opened by reflection, on the first declared method whose name
            // starts with showSelectFontSheet, invoked with one null argument. The newest child
            // fragment is then that sheet.
            CreateCanvasThemeBottomSheet::class.java.declaredMethods.first { it.name.startsWith("showSelectFontSheet") }
                .apply { isAccessible = true }.invoke(create, null)
            Jobs.idle()
            click(create.childFragmentManager.fragments.last(), "LATO")
            click(create, "Create theme")
            Jobs.idle(30)
            // Picked by name, since the room may carry other themes.
            val theme = attached(roomId, "themes").map { it["theme"] as Map<*, *> }.single { it["name"] == "Night" }
            assertEquals("#112233", theme["color"])
            assertEquals("LATO", theme["font"])

            // Looked up by id, since the name changes below. Null means the theme is no longer
            // attached.
            fun nightOnServer() = attached(roomId, "themes").singleOrNull { (it["theme"] as Map<*, *>)["id"] == theme["id"] }
            click(themes, "Night")
            Jobs.idle(20)
            assertEquals(true, nightOnServer()!!["isActive"])

            fun listed() = liveModel.liveRoomResponse.value.toData()!!.canvas.fragments.canvasItem.themeUnsaved.map { it.fragments.roomCanvasThemeItem }
            themes.showEditThemeSheet(listed().single { it.id == theme["id"] })
            Jobs.idle()
            val edit = themes.childFragmentManager.sheet<CreateCanvasThemeBottomSheet>()
            type(edit, "Theme name", "Night owl")
            click(edit, "Save")
            Jobs.idle(30)
            assertEquals("Night owl", (nightOnServer()!!["theme"] as Map<*, *>)["name"])

            // A new background whose upload fails (its file is gone) keeps the theme's background.
            val background = theme["backgroundImgUrl"]
            assertNotNull(background)
            themes.showEditThemeSheet(listed().single { it.id == theme["id"] })
            Jobs.idle()
            Jobs.model<CreateCanvasThemeViewModel>(themes.childFragmentManager.sheet<CreateCanvasThemeBottomSheet>()).updateCanvasTheme(controller.get(),
                theme["id"] as String, Uri.fromFile(File(controller.get().cacheDir, "missing.png")), true, UpdateCanvasThemeInput(name = Optional.present("Night hawk")))
            // Waiting for the name shows the update ran to its end before the background is
            // compared.
            Jobs.await("the name change") { (nightOnServer()!!["theme"] as Map<*, *>)["name"] == "Night hawk" }
            assertEquals(background, (nightOnServer()!!["theme"] as Map<*, *>)["backgroundImgUrl"])

            // Choosing the Default theme deactivates Night.
            click(themes, "Default")
            Jobs.idle(20)
            assertEquals(false, nightOnServer()!!["isActive"])
            val night = listed().single { it.id == theme["id"] }
            // The index and item come from the current list. The third argument is the only other
            // listed theme, and single requires there to be exactly one.
            liveModel.deleteCanvasTheme(listed().indexOf(night), night, listed().single { it.id != theme["id"] })
            Jobs.idle(20)
            assertEquals(null, nightOnServer())
        }
    }
}
