package com.nordavan.callin.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.nordavan.callin.MainActivity
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.ui.dashboard.DashboardFragment
import com.nordavan.callin.ui.room.create.CreateRoomViewModel
import com.nordavan.callin.ui.room.elements.media.SelectCanvasMediaBottomSheet
import com.nordavan.callin.ui.room.elements.text.SelectCanvasTextBottomSheet
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel
import com.nordavan.callin.ui.room.live.LiveRoomFragment
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeBottomSheet
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeBottomSheet
import com.nordavan.callin.util.AppPreferences
import com.nordavan.callin.util.Utility
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** Jobs 6, 13, 14, 15: creating and editing a room, and the live room's canvas sheets, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() { StubApi.server }
    }

    private val state get() = StubApi.server.state

    /** Compose's main-thread dispatcher outlives a test; a frame it had asked for when the looper was reset never comes. */
    @Before
    fun freshFrames() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    private fun idle(times: Int = 20) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
    }

    private fun signedIn(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val prefs = AppPreferences(app)
        runBlocking {
            prefs.saveAuthToken(StubApi.token); prefs.saveLoggedIn(true); prefs.saveUserId("host"); prefs.saveOnboarded(true)
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    private fun shown(controller: ActivityController<MainActivity>): Fragment =
        (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : Fragment> FragmentManager.sheet(): T = fragments.filterIsInstance<T>().last()

    private inline fun <reified T : ViewModel> Fragment.model(): T = ViewModelProvider(this)[T::class.java]

    private fun nodes(sheet: Fragment): List<SemanticsNode> =
        ((sheet.view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)

    private fun SemanticsNode.labels() = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.map { it.text },
        config.getOrNull(SemanticsProperties.ContentDescription),
    ).flatten()

    /** The node showing label, a clickable one first. */
    private fun node(sheet: Fragment, label: String) = nodes(sheet).filter { label in it.labels() }
        .let { found -> found.firstOrNull { it.config.contains(SemanticsActions.OnClick) } ?: found.firstOrNull() }
        ?: error("No '$label' among ${nodes(sheet).map { it.labels() }}")

    private fun enabled(sheet: Fragment, label: String) = !node(sheet, label).config.contains(SemanticsProperties.Disabled)

    /** Clicks the labelled node, or the clickable that holds it or stands beside it (a toggle's switch). */
    private fun click(sheet: Fragment, label: String) {
        val found = node(sheet, label)
        val target = generateSequence(found) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
            ?: found.parent!!.children.first { it.config.contains(SemanticsActions.OnClick) }
        check(!target.config.contains(SemanticsProperties.Disabled)) { "'$label' is disabled" }
        target.config[SemanticsActions.OnClick].action!!.invoke(); idle()
    }

    private fun type(sheet: Fragment, label: String, text: String) {
        nodes(sheet).first { label in it.labels() && it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); idle()
    }

    /** Answers the picker the screen just started, as Android's picker does, with a small image file. */
    private fun pick(activity: Activity, name: String) {
        val file = File(activity.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    private fun showCreateRoomSheet(dashboard: DashboardFragment, action: Utility.StreamAction): Fragment {
        DashboardFragment::class.java.getDeclaredMethod("showCreateRoomSheet", Utility.StreamAction::class.java, TemplateData::class.java)
            .apply { isAccessible = true }.invoke(dashboard, action, null)
        idle()
        return dashboard.childFragmentManager.findFragmentByTag("CreateRoomBottomSheet")!!
    }

    /** From the dashboard through the create sheet into the live room, as the host does. */
    private fun enterRoom(controller: ActivityController<MainActivity>, title: String): LiveRoomFragment {
        val sheet = showCreateRoomSheet(shown(controller) as DashboardFragment, Utility.StreamAction.STREAM_NOW)
        type(sheet, "Stream name", title)
        click(sheet, "Go live")
        idle(40)
        return shown(controller) as LiveRoomFragment
    }

    private fun room(id: String?) = synchronized(state) { state.rooms[id]!! }

    @Suppress("UNCHECKED_CAST")
    private fun attached(id: String?, key: String) = synchronized(state) { (room(id)[key] as List<Map<String, Any?>>?).orEmpty().toList() }

    /** Opens a canvas sheet as the live room's options sheet does. */
    private fun openFromOptions(live: LiveRoomFragment, action: LiveRoomOptionsActions) {
        live.childFragmentManager.setFragmentResult("live_room_options_sheet_key", bundleOf("live_room_options_action" to action))
        idle()
    }

    @Test
    fun createAndEditRoom() {
        synchronized(state) { state.connectPlatform("YOUTUBE") }
        signedIn().use { controller ->
            val sheet = showCreateRoomSheet(shown(controller) as DashboardFragment, Utility.StreamAction.STREAM_NOW)
            assertFalse("an empty title can't go live", enabled(sheet, "Go live"))
            type(sheet, "Stream name", "Hi")
            assertFalse("a title under 5 characters can't go live", enabled(sheet, "Go live"))
            type(sheet, "Stream name", "Morning show")
            type(sheet, "Stream description", "Coffee and the news")
            click(sheet, "Add thumbnail")
            click(sheet.childFragmentManager.findFragmentByTag("PickImageGifBottomSheet")!!, "GIF")
            pick(controller.get(), "thumb.gif")
            // The secondary destination's switch and the visibility menu (a popup window) call these.
            sheet.model<CreateRoomViewModel>().apply { addToSelectedPlatforms("YOUTUBE"); setRumbleVisibility(Visibility.unlisted) }
            idle()
            assertTrue(enabled(sheet, "Go live"))
            click(sheet, "Go live")
            idle(40)

            val live = shown(controller) as LiveRoomFragment
            val roomId = ViewModelProvider(controller.get())[LiveRoomViewModel::class.java].liveRoomId
            val room = room(roomId)
            assertEquals("Morning show", room["title"])
            assertEquals("Coffee and the news", room["description"])
            assertEquals("unlisted", room["rumbleVisibility"])
            assertNotNull(room["thumbnailId"])
            assertTrue((room["platforms"] as List<*>).contains("YOUTUBE"))

            live.showEditRoomSheet()
            idle()
            val edit = live.childFragmentManager.findFragmentByTag("EditRoomBottomSheet")!!
            type(edit, "Stream name", "Evening show")
            click(edit, "Save")
            idle(40)
            assertEquals("Evening show", room(roomId)["title"])
        }
    }

    @Test
    fun premiereNeedsItsVideo() {
        signedIn().use { controller ->
            val sheet = showCreateRoomSheet(shown(controller) as DashboardFragment, Utility.StreamAction.STREAM_PREMIERE)
            type(sheet, "Stream name", "Film night")
            assertFalse("a premiere needs its video", enabled(sheet, "Premiere video"))
            click(sheet, "Add pre-recorded video")
            pick(controller.get(), "film.mp4")
            click(sheet, "Premiere video")
            idle(30)
            val room = synchronized(state) { state.rooms.values.last() }
            assertEquals("Film night", room["title"])
            assertEquals(true, room["isPremiere"])
            assertNotNull(room["premiereVideoId"])
        }
    }

    @Test
    fun canvasMedia() {
        signedIn().use { controller ->
            val live = enterRoom(controller, "Media room")
            val liveModel = ViewModelProvider(controller.get())[LiveRoomViewModel::class.java]
            val roomId = liveModel.liveRoomId
            openFromOptions(live, LiveRoomOptionsActions.STUDIO_MEDIA)
            val media = live.childFragmentManager.sheet<SelectCanvasMediaBottomSheet>()
            click(media, "Add new media")
            click(media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet>(), "Image or GIF")
            val add = media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet>()
            assertFalse("no name, no graphic", enabled(add, "Create graphic"))
            type(add, "Graphic name", "Lower third")
            click(add, "Add graphic")
            click(add.childFragmentManager.findFragmentByTag("PickImageGifBottomSheet")!!, "Image")
            pick(controller.get(), "graphic.png")
            click(add, "Create graphic")
            idle(30)
            val item = attached(roomId, "media").single()
            assertEquals("Lower third", (item["media"] as Map<*, *>)["name"])

            click(media, "Lower third")
            assertEquals(true, attached(roomId, "media").single()["isActive"])
            click(media, "Lower third")
            assertEquals(false, attached(roomId, "media").single()["isActive"])

            val listed = liveModel.liveRoomResponse.value.toData()!!.canvas.fragments.canvasItem.mediaUnsaved.single().fragments.roomCanvasMediaItem
            media.showEditCanvasMediaSheet(Utility.CanvasMediaType.IMAGE, listed)
            idle()
            val editSheet = media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet>()
            type(editSheet, "Graphic name", "Upper third")
            click(editSheet, "Save")
            idle(30)
            assertEquals("Upper third", (attached(roomId, "media").single()["media"] as Map<*, *>)["name"])

            liveModel.saveCanvasMediaImage(0, listed)
            idle(20)
            assertEquals(true, (attached(roomId, "media").single()["media"] as Map<*, *>)["isSaved"])
            liveModel.deleteCanvasMedia(0, listed)
            idle(20)
            assertTrue(attached(roomId, "media").isEmpty())

            click(media, "Add new media")
            click(media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet>(), "Sound")
            val sound = media.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet>()
            type(sound, "Sound name", "Drum roll")
            click(sound, "Add sound")
            pick(controller.get(), "drum.mp3")
            click(sound, "Create sound")
            idle(30)
            click(media, "Drum roll")
            val drum = attached(roomId, "media").single()
            assertEquals("CanvasMediaSound", (drum["media"] as Map<*, *>)["__typename"])
            assertEquals(true, drum["isActive"])
        }
    }

    @Test
    fun canvasText() {
        signedIn().use { controller ->
            val live = enterRoom(controller, "Text room")
            val liveModel = ViewModelProvider(controller.get())[LiveRoomViewModel::class.java]
            val roomId = liveModel.liveRoomId
            openFromOptions(live, LiveRoomOptionsActions.STUDIO_TEXT)
            val texts = live.childFragmentManager.sheet<SelectCanvasTextBottomSheet>()
            click(texts, "Add new text")
            val add = texts.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet>()
            assertFalse("an empty text can't be created", enabled(add, "Create text"))
            type(add, "Text", "Welcome in")
            add.model<AddCanvasTextViewModel>().apply { setDisappearing(true); setDisplayDuration(TextFieldValue("30")) }
            idle()
            click(add, "Create text")
            idle(30)
            val text = attached(roomId, "texts").single()
            assertEquals(30.0, (text["text"] as Map<*, *>)["durationSec"])

            click(texts, "Welcome in")
            assertEquals(true, attached(roomId, "texts").single()["isActive"])
            val textId = text["id"] as String
            assertNotNull("a disappearing text runs a timer", liveModel.canvasTextTimerMap.value[textId])
            click(texts, "Welcome in")
            assertEquals(false, attached(roomId, "texts").single()["isActive"])

            val listed = liveModel.liveRoomResponse.value.toData()!!.canvas.fragments.canvasItem.textUnsaved.single().fragments.roomCanvasTextItem
            texts.showEditTextSheet(listed)
            idle()
            val edit = texts.childFragmentManager.sheet<com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet>()
            type(edit, "Text", "Welcome back")
            click(edit, "Save")
            idle(30)
            assertEquals("Welcome back", (attached(roomId, "texts").single()["text"] as Map<*, *>)["content"])

            liveModel.deleteCanvasText(0, listed)
            idle(20)
            assertTrue(attached(roomId, "texts").isEmpty())
        }
    }

    @Test
    fun canvasThemesAndFonts() {
        signedIn().use { controller ->
            val live = enterRoom(controller, "Theme room")
            val liveModel = ViewModelProvider(controller.get())[LiveRoomViewModel::class.java]
            val roomId = liveModel.liveRoomId
            openFromOptions(live, LiveRoomOptionsActions.CANVAS_THEME)
            val themes = live.childFragmentManager.sheet<SelectCanvasThemeBottomSheet>()
            click(themes, "Add new theme")
            val create = themes.childFragmentManager.sheet<CreateCanvasThemeBottomSheet>()
            type(create, "Theme name", "Night")
            type(create, "#FFFFFF", "#112233")
            assertFalse("a theme needs a font", enabled(create, "Create theme"))
            CreateCanvasThemeBottomSheet::class.java.declaredMethods.first { it.name.startsWith("showSelectFontSheet") }
                .apply { isAccessible = true }.invoke(create, null)
            idle()
            click(create.childFragmentManager.fragments.last(), "LATO")
            click(create, "Create theme")
            idle(30)
            val theme = attached(roomId, "themes").map { it["theme"] as Map<*, *> }.single { it["name"] == "Night" }
            assertEquals("#112233", theme["color"])
            assertEquals("LATO", theme["font"])

            fun nightOnServer() = attached(roomId, "themes").singleOrNull { (it["theme"] as Map<*, *>)["id"] == theme["id"] }
            click(themes, "Night")
            idle(20)
            assertEquals(true, nightOnServer()!!["isActive"])

            fun listed() = liveModel.liveRoomResponse.value.toData()!!.canvas.fragments.canvasItem.themeUnsaved.map { it.fragments.roomCanvasThemeItem }
            themes.showEditThemeSheet(listed().single { it.id == theme["id"] })
            idle()
            val edit = themes.childFragmentManager.sheet<CreateCanvasThemeBottomSheet>()
            type(edit, "Theme name", "Night owl")
            click(edit, "Save")
            idle(30)
            assertEquals("Night owl", (nightOnServer()!!["theme"] as Map<*, *>)["name"])

            click(themes, "Default")
            idle(20)
            assertEquals(false, nightOnServer()!!["isActive"])
            val night = listed().single { it.id == theme["id"] }
            liveModel.deleteCanvasTheme(listed().indexOf(night), night, listed().single { it.id != theme["id"] })
            idle(20)
            assertEquals(null, nightOnServer())
        }
    }
}
