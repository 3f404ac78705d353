/*
 * Shows the Library screen, where a fragment hosts a Compose list of rows that open saved themes,
 * text, media and, when allowed, audience submissions. LibraryFragment passes its NavController
 * and the activity-scoped MainViewModel to LibraryScreen. LibraryScreen draws a large title and
 * then LibraryLabel rows, and each row navigates through a LibraryFragmentDirections action when
 * tapped. The only model state it reads is canUseAsyncCallerQueue, which decides whether the
 * audience submissions row appears.
 */
package com.nordavan.callin.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import dagger.hilt.android.AndroidEntryPoint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {

    /**
     * This view model is scoped to the hosting activity, so it is the same instance that the
     * activity and its other fragments get through activityViewModels.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                // The NavController comes from this fragment, so every navigate call in the screen
                // must use an action defined from the library destination.
                LibraryScreen(
                    controller = findNavController(),
                    model = mainViewModel
                )
            }
        }
    }
}

@Composable
fun LibraryScreen(
    controller: NavController,
    model: MainViewModel
) {
    // The scaffold's paddings are applied before fillMaxSize and scrolling, so content stays out
    // of the space the scaffold reserves. The column scrolls when the rows do not fit.
    ScaffoldLayout { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = 40.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.library),
                style = CallinTheme.typography.hero,
                color = CallinTheme.colors.onSurface
            )

            // When this flag is false, the audience submissions row is left out and the theme row
            // becomes the first entry under the title.
            if (model.canUseAsyncCallerQueue.value) {
                LibraryLabel(
                    text = stringResource(R.string.audience_submissions),
                    icon = R.drawable.ic_message,
                    onClick = { controller.navigate(LibraryFragmentDirections.actionLibraryFragmentToAudienceSubmissionsFragment()) }
                )
            }

            LibraryLabel(
                text = stringResource(R.string.theme),
                icon = R.drawable.ic_edit,
                onClick = { controller.navigate(LibraryFragmentDirections.actionLibraryFragmentToSavedThemesFragment()) }
            )
            LibraryLabel(
                text = stringResource(R.string.text),
                icon = R.drawable.ic_transcript,
                onClick = { controller.navigate(LibraryFragmentDirections.actionLibraryFragmentToSavedTextFragment()) }
            )
            // The last row turns its separator off so that no divider is drawn below the final
            // entry. A row added after it should take over showSeparator = false.
            LibraryLabel(
                text = stringResource(R.string.media),
                icon = R.drawable.ic_media,
                onClick = { controller.navigate(LibraryFragmentDirections.actionLibraryFragmentToSavedMediaFragment()) },
                showSeparator = false
            )
        }
    }
}

/**
 * Draws one full-width tappable row with a leading icon, a label, a trailing forward arrow and an
 * optional divider below. clickable comes before the horizontal padding, so the touch area also
 * covers the padded edges.
 */
@Composable
private fun LibraryLabel(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    showSeparator: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CallinTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
        ) {
            IconWithResource(
                icon = icon,
                modifier = Modifier.size(20.dp),
                tint = CallinTheme.colors.onSurface
            )
            // weight(1f) gives the label all the width left between the two 20dp icons. This pins
            // the arrow to the end edge and makes long labels wrap instead of pushing the arrow
            // out.
            Text(
                text = text,
                style = CallinTheme.typography.bodyBold,
                color = CallinTheme.colors.onSurface,
                modifier = Modifier.weight(1f)
            )
            IconWithResource(
                icon = R.drawable.ic_forward,
                modifier = Modifier.size(20.dp),
                tint = CallinTheme.colors.ocean
            )
        }

        // The separator sits inside the padded column, so it is inset by paddingLarge on both
        // sides instead of spanning the full width.
        if (showSeparator) {
            Separator(modifier = Modifier.fillMaxWidth())
        }
    }
}
