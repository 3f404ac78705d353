package com.nordavan.callin.library

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import com.nordavan.callin.util.AppPreferences
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Library jobs: saved media, text and themes; audience submissions. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startApi() {
            StubApi.server
        }

        /** Runs a GraphQL document against the stand-in as the signed-in host; returns "data". */
        fun gql(query: String): JSONObject {
            val body = JSONObject().put("query", query).toString().toRequestBody("application/json".toMediaType())
            val request = Request.Builder().url(StubApi.server.graphqlUrl).header("Authorization", StubApi.token).post(body).build()
            return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }.getJSONObject("data")
        }

        /**
         * Robolectric empties the main looper between tests; Compose's main dispatcher, a static, then still counts
         * its dropped dispatch as posted and never runs again. Posting its dispatch once more lets screens recompose.
         */
        private fun restartComposeDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val field = { name: String -> AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true } }
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                (field("handler").get(dispatcher) as Handler).post(field("dispatchCallback").get(dispatcher) as Runnable)
            }
        }

        /** Starts the app with a stored session: it opens on the dashboard. */
        fun signedIn(): ActivityController<MainActivity> {
            restartComposeDispatcher()
            val prefs = AppPreferences(RuntimeEnvironment.getApplication())
            runBlocking {
                prefs.saveAuthToken(StubApi.token); prefs.saveLoggedIn(true); prefs.saveUserId("host"); prefs.saveOnboarded(true)
            }
            return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(20) }
        }

        /** Starts the app signed in and opens the library tab from the bottom navigation. */
        fun openLibrary(): ActivityController<MainActivity> {
            val controller = signedIn()
            controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.libraryFragment
            settle(5)
            assertEquals(R.id.libraryFragment, host(controller).navController.currentDestination?.id)
            return controller
        }

        fun host(controller: ActivityController<MainActivity>) = controller.get().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

        fun settle(times: Int = 100, until: () -> Boolean = { false }) {
            for (i in 0 until times) {
                shadowOf(Looper.getMainLooper()).idle()
                if (until()) return
                Thread.sleep(50)
            }
        }

        /** Waits for the stand-in to no longer hold something, and fails if it still does. */
        fun gone(held: () -> Boolean) {
            settle { !held() }
            assertFalse(held())
        }

        /** Follows a library entry and hands back the screen's own view model. */
        inline fun <reified VM : ViewModel> open(controller: ActivityController<MainActivity>, directions: NavDirections): Pair<Fragment, VM> {
            host(controller).navController.navigate(directions)
            settle(5)
            val fragment = host(controller).childFragmentManager.primaryNavigationFragment!!
            return fragment to ViewModelProvider(fragment)[VM::class.java]
        }
    }

    @Test
    fun savedMediaTextAndThemesListAndDelete() {
        val image = gql("""mutation { createCanvasMediaImage(input: {name: "Logo", mediaId: "m1", verticalAlignment: START,
            horizontalAlignment: END, isSaved: true}) { ... on CanvasMediaImage { id } } }""")
            .getJSONObject("createCanvasMediaImage").getString("id")
        val text = gql("""mutation { createCanvasText(input: {content: "Welcome", verticalAlignment: END, isMarquee: false,
            hasBackground: true, isSaved: true}) { id } }""").getJSONObject("createCanvasText").getString("id")
        val theme = gql("""mutation { createCanvasTheme(input: {name: "Night", color: "#000000", font: "INTER", isSaved: true,
            shouldShowNames: true, shouldShowMuteIndicators: true, shouldShowLiveChat: false}) { id } }""")
            .getJSONObject("createCanvasTheme").getString("id")
        openLibrary().use { controller ->
            val (_, media) = open<SavedMediaViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedMediaFragment())
            settle { media.savedCanvasMediaResponse.value is Resource.Success }
            val mediaList = media.savedCanvasMediaResponse.value.toData()!!
            val item = mediaList.first { it.fragments.canvasMediaImageItem?.id == image }
            media.deleteCanvasMedia(item, mediaList.indexOf(item))
            gone { gql("{ savedCanvasMedia(limit: 100) { canvasMedia { ... on CanvasMediaImage { id } } } }").toString().contains("\"$image\"") }
            assertTrue(media.savedCanvasMediaResponse.value.toData()!!.none { it.fragments.canvasMediaImageItem?.id == image })

            host(controller).navController.popBackStack()
            val (_, texts) = open<SavedTextViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedTextFragment())
            settle { texts.savedCanvasTextResponse.value is Resource.Success }
            val textList = texts.savedCanvasTextResponse.value.toData()!!
            val textItem = textList.first { it.id == text }
            assertEquals("Welcome", textItem.content)
            texts.deleteCanvasText(textItem, textList.indexOf(textItem))
            gone { gql("{ savedCanvasText(limit: 100) { texts { id } } }").toString().contains("\"$text\"") }
            assertTrue(texts.savedCanvasTextResponse.value.toData()!!.none { it.id == text })

            host(controller).navController.popBackStack()
            val (_, themes) = open<SavedThemesViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedThemesFragment())
            settle { themes.savedCanvasThemesResponse.value is Resource.Success }
            val themeList = themes.savedCanvasThemesResponse.value.toData()!!
            val themeItem = themeList.first { it.id == theme }
            assertEquals("Night", themeItem.name)
            themes.deleteCanvasTheme(themeItem, themeList.indexOf(themeItem))
            gone { gql("{ savedCanvasThemes(limit: 100) { themes { id } } }").toString().contains("\"$theme\"") }
            assertTrue(themes.savedCanvasThemesResponse.value.toData()!!.none { it.id == theme })
        }
    }

    @Test
    fun aThemeActiveInARoomIsRefusedAndPutBack() {
        val theme = gql("""mutation { createCanvasTheme(input: {name: "On air", color: "#FF0000", font: "INTER", isSaved: true,
            shouldShowNames: true, shouldShowMuteIndicators: true, shouldShowLiveChat: true}) { id } }""")
            .getJSONObject("createCanvasTheme").getString("id")
        gql("""mutation { createRoom(input: {title: "Themed", canvasActiveThemeId: "$theme"}) { id } }""")
        openLibrary().use { controller ->
            val (_, themes) = open<SavedThemesViewModel>(controller, LibraryFragmentDirections.actionLibraryFragmentToSavedThemesFragment())
            settle { themes.savedCanvasThemesResponse.value is Resource.Success }
            val before = themes.savedCanvasThemesResponse.value.toData()!!
            val index = before.indexOfFirst { it.id == theme }
            // Run to its end here: the screen's snackbar clears the error once shown
            runBlocking { themes.deleteCanvasThemeSuspended(before[index], index) }
            assertTrue(themes.errorUIText.value != null)
            assertEquals(before, themes.savedCanvasThemesResponse.value.toData())
        }
    }

    @Test
    fun audienceSubmissionsListCloseAndDelete() {
        val submission = synchronized(StubApi.server.state) {
            StubApi.server.state.addSubmission("Fan video", "upload-fan", "video/mp4")!!["id"] as String
        }
        openLibrary().use { controller ->
            val (fragment, inbox) = open<AudienceSubmissionsViewModel>(controller,
                LibraryFragmentDirections.actionLibraryFragmentToAudienceSubmissionsFragment())
            settle { inbox.inboxMediaResponse.value is Resource.Success }
            assertTrue(inbox.inboxOpen.value)
            val list = inbox.inboxMediaResponse.value.toData()!!
            val item = list.first { it.fragments.canvasMediaVideoItem?.id == submission }
            assertEquals("Fan video", item.fragments.canvasMediaVideoItem!!.name)

            // Closing the inbox link, then opening it again
            val linkEnabled = { gql("{ inbox { inboxLink { enabled } } }").getJSONObject("inbox").getJSONObject("inboxLink").getBoolean("enabled") }
            inbox.updateInboxLink(false)
            settle { !inbox.inboxOpen.value }
            assertFalse(inbox.inboxOpen.value || linkEnabled())
            inbox.updateInboxLink(true)
            settle { inbox.inboxOpen.value }
            assertTrue(inbox.inboxOpen.value && linkEnabled())

            // The delete sheet's answer, as it hands it back to the screen
            fragment.childFragmentManager.setFragmentResult("delete_submission_sheet_key", bundleOf(
                DeleteSubmissionBottomSheet.DELETE_SUBMISSION_ACTION to DeleteSubmissionActions.DELETE,
                DeleteSubmissionBottomSheet.INDEX to list.indexOf(item),
                DeleteSubmissionBottomSheet.CANVAS_MEDIA_VIDEO_DATA to item.toCanvasMediaVideoData()))
            gone { gql("{ inbox { media(limit: 100) { canvasMedia { ... on CanvasMediaVideo { id } } } } }").toString().contains("\"$submission\"") }
            assertTrue(inbox.inboxMediaResponse.value.toData()!!.none { it.fragments.canvasMediaVideoItem?.id == submission })
        }
    }
}
