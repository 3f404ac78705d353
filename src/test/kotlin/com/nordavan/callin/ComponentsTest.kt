/*
 * Robolectric tests for the shared Compose components, each mounted inside CallinTheme on a newly
 * built ComponentActivity and checked through semantics, drawn pixels and callbacks. Each test
 * calls show first; the empty compose rule then finds nodes in whatever content that activity
 * holds. Snackbar tests drive a SnackbarHostState through a coroutine scope captured during
 * composition, and the timeline test reads its TimelineState after a swipe. Tests share no state.
 */
package com.nordavan.callin

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.height
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.snackbar.SnackBarInfo
import com.nordavan.callin.compose.common.snackbar.SnackbarAction
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.snackbar.SnackbarType
import com.nordavan.callin.compose.common.tag.TagDefault
import com.nordavan.callin.compose.common.tag.TagType
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.toggle.Toggle
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.clips.timeline.TimelinePanel
import com.nordavan.callin.ui.clips.timeline.TimelineState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** The rules the compose components carry, through Compose under Robolectric. */
class ComponentsTest : AppTest() {
    /**
     * The empty rule starts no activity of its own, so node queries only find anything after show
     * has set content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The activity is taken through setup before setContent, and it is returned so a test can
     * reach its window for drawing.
     */
    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent { CallinTheme(content = content) } }

    /**
     * Close buttons are found by this content description, read from resources through Jobs.string
     * on each access.
     */
    private val dismiss get() = Jobs.string(R.string.dismiss)

    @Test
    fun textFieldShowsErrorAndHelperOnlyWhileEnabled() {
        show {
            Column {
                // The enabled field comes first and the disabled one second, so fields[0] and
                // fields[1] follow that order; both get the same error text.
                listOf(true, false).forEach { enabled ->
                    TextField(value = TextFieldValue("ab"), onValueChange = {}, enabled = enabled, labelText = "Name $enabled",
                        helperText = "As guests see it", errorText = "Too short")
                }
            }
        }
        // Only text inputs define EditableText, so this matches the two fields in composition
        // order.
        val fields = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        fields[0].assert(SemanticsMatcher.expectValue(SemanticsProperties.Error, "Too short"))
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("Name true ,As guests see it")))
        fields[1].assertIsNotEnabled().assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.Error))
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("Name false")))
    }

    @Test
    fun tagCloseReactsOnlyWithACallback() {
        // A counter rather than a flag, so a doubled callback would show up as 2.
        var closed = 0
        show {
            Column {
                TagDefault(text = "Live", tagType = TagType.SUCCESS, showClose = true, onCloseClick = { closed++ })
                // No onCloseClick here, so its close icon is expected to exist but be disabled.
                TagDefault(text = "Muted", tagType = TagType.GREY, showClose = true)
            }
        }
        compose.onNodeWithText("Live").assertExists()
        // Both tags share one close description; index 0 is "Live" because the Column keeps
        // declaration order.
        val closes = compose.onAllNodesWithContentDescription(dismiss)
        closes[0].performClick()
        assertEquals(1, closed)
        closes[1].assertIsNotEnabled()
    }

    @Test
    fun loadingSnackbarHasAProgressRingAndNoCloseWhileOthersClose() {
        val host = SnackbarHostState()
        // Set during composition by rememberCoroutineScope, so snackbars are shown from the
        // composition's own scope.
        lateinit var scope: CoroutineScope
        show { scope = rememberCoroutineScope(); SnackbarHost(host) }
        var closed = false
        val loading = SnackBarInfo(SnackbarType.LOADING, SnackbarAction.ACTION_CLOSE, host, message = "Uploading")
        val error = SnackBarInfo(SnackbarType.ERROR, SnackbarAction.ACTION_CLOSE, host, closeActionCallback = { closed = true }, message = "Failed")
        // A LOADING snackbar stays Indefinite even with a close action, while an ERROR with no
        // action gets Short.
        assertEquals(SnackbarDuration.Indefinite, loading.duration)
        assertEquals(SnackbarDuration.Short, SnackBarInfo(SnackbarType.ERROR, SnackbarAction.ACTION_NONE, host, message = "x").duration)

        // showSnackbar suspends until the snackbar is dismissed, so it is launched instead of
        // awaited.
        scope.launch { host.showSnackbar(loading) }
        compose.onNodeWithText("Uploading").assertExists()
        // The progress ring is found through its ProgressBarRangeInfo semantics.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).assertExists()
        compose.onNodeWithContentDescription(dismiss).assertDoesNotExist()
        // Loading has no close button, so it is dismissed directly on the UI thread to free the
        // host for the next snackbar; the !! fails the test if nothing is showing.
        compose.runOnIdle { host.currentSnackbarData!!.dismiss() }

        scope.launch { host.showSnackbar(error) }
        compose.onNodeWithText("Failed").assertExists()
        compose.onNodeWithContentDescription(dismiss).performClick()
        // Waiting for idle lets the dismissal and callback finish before the flag and the text are
        // checked.
        compose.waitForIdle()
        assertTrue(closed)
        compose.onNodeWithText("Failed").assertDoesNotExist()
    }

    @Test
    fun toggleHandsOnTheFlippedValueOnlyWhenEnabled() {
        val changes = mutableListOf<Boolean>()
        show {
            Column {
                // An unchecked enabled toggle beside a checked disabled one: only the first click
                // should report, and it reports the flipped value true.
                Toggle(checked = false, onCheckedChanged = { changes += it })
                Toggle(checked = true, onCheckedChanged = { changes += it }, enabled = false)
            }
        }
        // Toggles are found by their Switch role, in composition order.
        val toggles = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))
        toggles[0].assertIsOff().performClick()
        toggles[1].assertIsOn().assertIsNotEnabled().performClick()
        assertEquals(listOf(true), changes)
    }

    @Test
    fun buttonSizesSetTheirMinimumHeights() {
        show {
            Column {
                // Each button is labelled with its size's name so its bounds can be looked up by
                // text.
                ButtonSize.entries.forEach { Button(text = it.name, onClick = {}, buttonSize = it) }
            }
        }
        val heights = ButtonSize.entries.map { compose.onNodeWithText(it.name).getUnclippedBoundsInRoot().height }
        // Minimums pair with entries in declaration order, so the first size must be at least
        // 48.dp and the fourth at least 24.dp; zip stops at the shorter list.
        listOf(48.dp, 40.dp, 32.dp, 24.dp).zip(heights).forEach { (min, height) -> assertTrue("$height < $min", height >= min) }
        // Heights may not grow down the list, and the last must be under 48.dp, so the sizes
        // really differ.
        assertEquals(heights.sortedDescending(), heights)
        assertTrue(heights.last() < 48.dp)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun buttonFillsWithItsBackgroundTint() {
        // A null text leaves nothing drawn over the centre, so the centre pixel shows only the
        // fill.
        val screen = show { Button(text = null, onClick = {}, modifier = Modifier.testTag("tinted"), backgroundTint = Color.Red) }.window.decorView
        val center = compose.onNodeWithTag("tinted").fetchSemanticsNode().boundsInWindow.center
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        // The pixel at the button's window-space centre must match red exactly.
        assertEquals(Color.Red.toArgb(), bitmap.getPixel(center.x.toInt(), center.y.toInt()))
    }

    @Test
    fun timelinePlayheadIsGrabbedAlongItsWholeHeight() {
        // The range spans 0.1 to 0.9 with the playhead at 0.5, which is the panel's horizontal
        // centre.
        val state = TimelineState(enabled = true, initialStartPosition = 0.1f, initialEndPosition = 0.9f, initialPlayPosition = 0.5f)
        val played = mutableListOf<Float>()
        show {
            // A 400 by 50 dp panel: the swipe from the centre moves width / 10, so 40 dp, taking
            // the pointer from 0.5 to about 0.6 of the width.
            TimelinePanel(state, activeVerticalHandle = 24f, minimumValue = 0.025f, maximumValue = 1f, scrollToLeft = {}, scrollToRight = {},
                startHandlePositionUpdate = {}, endHandlePositionUpdate = {}, playPositionUpdate = { played += it },
                modifier = Modifier.size(400.dp, 50.dp).testTag("timeline"))
        }
        // A drag from the middle of the playhead's line moves the playhead, not the range.
        compose.onNodeWithTag("timeline").performTouchInput { swipe(center, center.copy(x = center.x + width / 10f)) }
        // Unchanged start and end show that the drag went to the playhead, not to a range handle.
        assertEquals(0.1f, state.startPosition)
        assertEquals(0.9f, state.endPosition)
        // The threshold of 0.55 allows for touch slop on the roughly 0.6 target, and the callback
        // must have fired at least once.
        assertTrue("$played", state.playPosition > 0.55f && played.isNotEmpty())
    }
}
