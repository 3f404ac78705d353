/*
 * Drives the library screens end to end. Each test seeds data through GraphQL or the StubApi
 * server state, opens the library tab, follows a navigation action and then works through that
 * screen's own view model. Deletes are confirmed twice: first by polling the server until the item
 * is absent, then by checking the view model's list. All three tests share openLibrary, open and
 * gone. Each test closes its ActivityController with use at the end of its block.
 */
package com.nordavan.callin.library

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.nordavan.callin.AppTest
import com.nordavan.callin.Jobs
import com.nordavan.callin.MainActivity
import com.nordavan.callin.R
import com.nordavan.callin.StubApi
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.ui.library.AudienceSubmissionsViewModel
import com.nordavan.callin.ui.library.DeleteSubmissionActions
import com.nordavan.callin.ui.library.DeleteSubmissionBottomSheet
import com.nordavan.callin.ui.library.LibraryFragmentDirections
import com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel
import com.nordavan.callin.ui.library.elements.text.SavedTextViewModel
import com.nordavan.callin.ui.library.theme.SavedThemesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

/** Library jobs: saved media, text and themes; audience submissions. */
class LibraryJobsTest : AppTest() {
    /** Starts the app signed in and opens the library tab from the bottom navigation. */
    private fun openLibrary(): ActivityController<MainActivity> {
        // Jobs.start is expected to land signed in. The tab switch is then checked, so later
        // navigation actions start from the library destination.
        val controller = Jobs.start()
        Jobs.tab(controller.get(), R.id.libraryFragment)
        assertEquals(R.id.libraryFragment, Jobs.nav(controller.get()).currentDestination?.id)
        return controller
    }

    /** Waits for the stand-in to no longer hold something, and fails if it still does. */
    private fun gone(held: () -> Boolean) = Jobs.await("gone from the stand-in") { !held() }

    /** Follows a library entry and hands back the screen's own view model. */
    private inline fun <reified VM : ViewModel> open(controller: ActivityController<MainActivity>, directions: NavDirections): Pair<Fragment, VM> {
        Jobs.nav(controller.get()).navigate(directions)
        // Lets the navigation and the new screen settle before the shown fragment is read. The !!
        // fails the test if nothing is shown.
        Jobs.idle(5)
        val fragment = Jobs.shown(controller.get())!!
        // The view model is looked up from the fragment, so it is the instance the screen itself
        // uses.
        return fragment to Jobs.model<VM>(fragment)
    }

    @Test
    fun savedMediaTextAndThemesListAndDelete() {
        // The items are seeded before the library opens, so the first load of each list already
        // holds them. Each id is read back from its mutation's payload.
        val image = Jobs.gql("""mutation { createCanvasMediaImage(input: {name: "Logo", mediaId: "m1", verticalAlignment: START,
            horizontalAlignment: END, isSaved: true}) { ... on CanvasMediaImage { id } } }""")
            .getJSONObject("createCanvasMediaImage").getString("id")
        val text = Jobs.gql("""mutation { createCanvasText(input: {content: "Welcome", verticalAlignment: END, isMarquee: false,
            hasBackground: true, isSaved: true}) { id } }""").getJSONObject("createCanvasText").getString("id")
        val theme = Jobs.gql("""mutation { createCanvasTheme(input: {name: "Night", color: "#000000", font: "INTER", isSaved: true,
            shouldShowNames: true, shouldShowMuteIndicators: true, shouldShowLiveChat: false}) { id } }""")
            .getJSONObject("createCanvasTheme").getString("id")
        openLibrary().use { controller ->
            val (_, media) = open<SavedMediaViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedMediaFragment())
            Jobs.await("saved media") { media.savedCanvasMediaResponse.value is Resource.Success }
            val mediaList = media.savedCanvasMediaResponse.value.toData()!!
            // Items are matched by id because the list may hold other saved media. The index
            // passed to delete is the item's position in that same list.
            val item = mediaList.first { it.fragments.canvasMediaImageItem?.id == image }
            media.deleteCanvasMedia(item, mediaList.indexOf(item))
            // The id is searched for with its quotes, so an id that merely contains this one as a
            // substring doesn't count. The query reads up to 100 items at once.
            gone { Jobs.gql("{ savedCanvasMedia(limit: 100) { canvasMedia { ... on CanvasMediaImage { id } } } }").toString().contains("\"$image\"") }
            assertTrue(media.savedCanvasMediaResponse.value.toData()!!.none { it.fragments.canvasMediaImageItem?.id == image })

            // Returns to the library, so the next LibraryFragmentDirections action starts from the
            // library destination.
            Jobs.nav(controller.get()).popBackStack()
            val (_, texts) = open<SavedTextViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedTextFragment())
            Jobs.await("saved text") { texts.savedCanvasTextResponse.value is Resource.Success }
            val textList = texts.savedCanvasTextResponse.value.toData()!!
            val textItem = textList.first { it.id == text }
            assertEquals("Welcome", textItem.content)
            texts.deleteCanvasText(textItem, textList.indexOf(textItem))
            gone { Jobs.gql("{ savedCanvasText(limit: 100) { texts { id } } }").toString().contains("\"$text\"") }
            assertTrue(texts.savedCanvasTextResponse.value.toData()!!.none { it.id == text })

            Jobs.nav(controller.get()).popBackStack()
            val (_, themes) = open<SavedThemesViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedThemesFragment())
            Jobs.await("saved themes") { themes.savedCanvasThemesResponse.value is Resource.Success }
            val themeList = themes.savedCanvasThemesResponse.value.toData()!!
            val themeItem = themeList.first { it.id == theme }
            assertEquals("Night", themeItem.name)
            themes.deleteCanvasTheme(themeItem, themeList.indexOf(themeItem))
            gone { Jobs.gql("{ savedCanvasThemes(limit: 100) { themes { id } } }").toString().contains("\"$theme\"") }
            assertTrue(themes.savedCanvasThemesResponse.value.toData()!!.none { it.id == theme })
        }
    }

    @Test
    fun aThemeActiveInARoomIsRefusedAndPutBack() {
        val theme = Jobs.gql("""mutation { createCanvasTheme(input: {name: "On air", color: "#FF0000", font: "INTER", isSaved: true,
            shouldShowNames: true, shouldShowMuteIndicators: true, shouldShowLiveChat: true}) { id } }""")
            .getJSONObject("createCanvasTheme").getString("id")
        // A room whose active theme is this one puts the theme in use, and the delete below must
        // refuse it.
        Jobs.gql("""mutation { createRoom(input: {title: "Themed", canvasActiveThemeId: "$theme"}) { id } }""")
        openLibrary().use { controller ->
            val (_, themes) = open<SavedThemesViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedThemesFragment())
            Jobs.await("saved themes") { themes.savedCanvasThemesResponse.value is Resource.Success }
            val before = themes.savedCanvasThemesResponse.value.toData()!!
            val index = before.indexOfFirst { it.id == theme }
            // Run to its end here: the screen's snackbar clears the error once shown
            runBlocking { themes.deleteCanvasThemeSuspended(before[index], index) }
            assertTrue(themes.errorUIText.value != null)
            // The refusal must leave an error and restore the list exactly, with each item in its
            // place, so the list before equals the list after.
            assertEquals(before, themes.savedCanvasThemesResponse.value.toData())
        }
    }

    @Test
    fun audienceSubmissionsListCloseAndDelete() {
        // The StubApi state is locked while it changes, as every other read and write of it in
        // these tests is. The first submission's id is kept. Ten more follow, eleven in all, so
        // the inbox has more than one page.
        val submission = synchronized(StubApi.server.state) {
            (StubApi.server.state.addSubmission("Fan video", "upload-fan", "video/mp4")!!["id"] as String)
                .also { (2..11).forEach { StubApi.server.state.addSubmission("Fan video $it", "upload-fan-$it", "video/mp4") } }
        }
        openLibrary().use { controller ->
            val (fragment, inbox) = open<AudienceSubmissionsViewModel>(controller,
                LibraryFragmentDirections.actionLibraryFragmentToAudienceSubmissionsFragment())
            Jobs.await("submissions") { inbox.inboxMediaResponse.value is Resource.Success }
            // The link starts open, which the close-then-reopen steps below rely on.
            assertTrue(inbox.inboxOpen.value)
            val list = inbox.inboxMediaResponse.value.toData()!!
            val item = list.first { it.fragments.canvasMediaVideoItem?.id == submission }
            assertEquals("Fan video", item.fragments.canvasMediaVideoItem!!.name)

            // Closing the inbox link, then opening it again
            val linkEnabled = { Jobs.gql("{ inbox { inboxLink { enabled } } }").getJSONObject("inbox").getJSONObject("inboxLink").getBoolean("enabled") }
            inbox.updateInboxLink(false)
            Jobs.await("inbox closed") { !inbox.inboxOpen.value }
            // Passes only when both are false: the view model's flag and the server's link.
            assertFalse(inbox.inboxOpen.value || linkEnabled())
            inbox.updateInboxLink(true)
            Jobs.await("inbox open") { inbox.inboxOpen.value }
            assertTrue(inbox.inboxOpen.value && linkEnabled())

            // A saved row leaves the first page; the last of the other nine still asks for the next page
            runBlocking { inbox.saveCanvasMediaVideoSuspended(1, list[1]) }
            inbox.checkAndLoadNextPageIfRequired(8)
            Jobs.await("next page") { inbox.inboxMediaResponse.value.toData()!!.size > 9 }

            // The delete sheet's answer, as it hands it back to the screen
            fragment.childFragmentManager.setFragmentResult("delete_submission_sheet_key", bundleOf(
                DeleteSubmissionBottomSheet.DELETE_SUBMISSION_ACTION to DeleteSubmissionActions.DELETE,
                DeleteSubmissionBottomSheet.INDEX to list.indexOf(item),
                DeleteSubmissionBottomSheet.CANVAS_MEDIA_VIDEO_DATA to item.toCanvasMediaVideoData()))
            gone { Jobs.gql("{ inbox { media(limit: 100) { canvasMedia { ... on CanvasMediaVideo { id } } } } }").toString().contains("\"$submission\"") }
            // Besides the server, the screen's own list must have dropped the deleted row.
            assertTrue(inbox.inboxMediaResponse.value.toData()!!.none { it.fragments.canvasMediaVideoItem?.id == submission })
        }
    }
}
