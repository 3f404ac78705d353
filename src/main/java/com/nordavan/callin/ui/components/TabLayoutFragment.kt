/*
 * Shows a demo screen with two tab rows, one labelled with text and one with icons, inside a
 * themed scaffold hosted by a fragment. The fragment builds a ComposeView whose content wraps
 * TabLayoutLayout in CallinTheme. That scaffold passes its content padding to the lambda returned
 * by TabLayoutScreen. Each row keeps its own remembered selected index. That index feeds
 * selectedTabIndex and is also handed to the row's indicator and tab builders, so the two rows
 * select independently.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.theme.CallinTheme

/**
 * Returns a composable lambda rather than being composable itself, so the caller invokes it with
 * the scaffold's padding. That inset is applied first, and the theme's vertical padding is added
 * inside it.
 */
internal fun TabLayoutScreen(): (@Composable (PaddingValues) -> Unit) = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(
                horizontal = 0.dp,
                vertical = CallinTheme.dimensions.paddingDefault,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Labels for the text row; there are three, matching the three icons below.
        val tabs = listOf("Tab 1", "Tab 2", "Tab 3")
        val icons = listOf(
            R.drawable.ic_video,
            R.drawable.ic_settings,
            R.drawable.ic_info
        )
        // Selected index of the text row, starting at the first tab. It is held with remember, not
        // rememberSaveable, so it survives recomposition but is reset when the view is recreated.
        val indexState = remember {
            mutableStateOf(0)
        }
        // A separate index for the icon row, so selecting there leaves the text row unchanged.
        val iconIndex = remember {
            mutableStateOf(0)
        }
        Text(
            text = "Text only tabs",
            modifier = Modifier.padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = CallinTheme.dimensions.paddingLarge
            ),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.mini
        )
        // selectedTabIndex, the indicator and the tab builder all receive the same indexState, so
        // the highlighted tab follows that one value.
        TabRow(
            selectedTabIndex = indexState.value,
            divider = tabLayoutDivider,
            indicator = tabLayoutTextIndicator(indexState),
            tabs = tabLayoutTextTabs(tabs, indexState),
        )
        Text(
            text = "Icon only tabs",
            modifier = Modifier.padding(
                horizontal = CallinTheme.dimensions.paddingDefault,
                vertical = CallinTheme.dimensions.paddingLarge
            ),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.mini
        )
        // The same layout as the text row, driven by iconIndex instead.
        TabRow(
            selectedTabIndex = iconIndex.value,
            divider = tabLayoutDivider,
            indicator = tabLayoutIconIndicator(iconIndex),
            tabs = tabLayoutIconTabs(icons, iconIndex),
        )
    }
}

class TabLayoutFragment : Fragment() {

    /**
     * Content needs a NavController, so this fragment must be hosted by a navigation host;
     * findNavController throws otherwise.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallinTheme {
                TabLayoutLayout(findNavController())
            }
        }
    }
}

@Composable
private fun TabLayoutLayout(controller: NavController) {
    ScaffoldLayout(
            title = "Content Switcher",
            onNavigationIconClick = { controller.popBackStack() },
    ) {
        // The back arrow pops the back stack, and the scaffold's padding value is forwarded
        // unchanged to the screen lambda.
        TabLayoutScreen()(it)
    }
}
