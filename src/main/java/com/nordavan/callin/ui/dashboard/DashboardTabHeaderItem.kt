/*
 * Draws the dashboard list header as one row holding the selected tab's title and a search button.
 * The tab type is fixed when the object is built. It drives three choices: the title text, the
 * button's accessibility label and, through DashboardSearchClick, the search screen the button
 * opens. Spacing and colours come from CallinTheme, apart from a fixed gap above the row.
 */
package com.nordavan.callin.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.theme.CallinTheme

internal class DashboardTabHeaderItem(
    private val selectedTabType: DashboardListType,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    top = 40.dp,
                    end = CallinTheme.dimensions.paddingLarge,
                    bottom = CallinTheme.dimensions.paddingLarge
                ),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = stringResource(
                id = when (selectedTabType) {
                    DashboardListType.VIDEOS -> R.string.videos
                    DashboardListType.CLIPS -> R.string.clips
                }
            )
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.hero
            )
            // This label for the search icon is read by accessibility services and names the kind
            // of item being searched.
            val searchButtonDescription = stringResource(
                id = when (selectedTabType) {
                    DashboardListType.VIDEOS -> R.string.search_video
                    DashboardListType.CLIPS -> R.string.search_clip
                }
            )
            IconButton(
                icon = R.drawable.ic_search,
                onClick = DashboardSearchClick(selectedTabType, navController),
                contentDescription = searchButtonDescription,
                buttonType = ButtonType.GHOST,
                buttonSize = ButtonSize.MEDIUM
            )
        }
    }
}
