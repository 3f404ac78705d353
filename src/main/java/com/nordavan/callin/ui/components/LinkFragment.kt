/*
 * Hosts the link screen in a Fragment, built the same way as the checkbox screen: a ComposeView,
 * the theme, then a scaffold whose back icon pops the back stack. LinkFragmentContent is an object
 * implementing the composable function type. Its four remembered values (enabled, size, colour
 * choice and arrow) feed straight into one Link.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.compose.common.RadioButtonWithLabel
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.link.Link
import com.nordavan.callin.compose.common.link.LinkType
import com.nordavan.callin.compose.theme.CallinTheme

class LinkFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallinTheme {
                LinkLayout(findNavController())
            }
        }
    }
}

@Composable
private fun LinkLayout(controller: NavController) {
    ScaffoldLayout(
            title = "Link",
            onNavigationIconClick = { controller.popBackStack() },
            content = { LinkFragmentContent(it) }
    )
}

/**
 * Link screen content: options for enabled, size, colour and arrow above one link.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object LinkFragmentContent : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Scrolling comes first, then the scaffold padding and a vertical default padding, as on
        // the other component screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(vertical = CallinTheme.dimensions.paddingDefault)
        ) {
            // The link starts enabled, medium sized, in the primary colour and without an arrow.
            // All four values reset if the content leaves composition.
            val enabled = remember { mutableStateOf(true) }
            val linkType = remember { mutableStateOf(LinkType.MEDIUM) }
            val primaryType = remember { mutableStateOf(true) }
            val showArrow = remember { mutableStateOf(false) }

            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                // Each pair reads one Boolean and its negation, so one option of the pair is
                // always selected.
                RadioButtonWithLabel(enabled.value, LinkFragmentEnabledOn(enabled), "Enabled")
                RadioButtonWithLabel(!enabled.value, LinkFragmentEnabledOff(enabled), "Disabled")
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                // Each size option is selected when linkType equals its own LinkType. The state
                // holds one value, so only one of the three options is selected.
                RadioButtonWithLabel(linkType.value == LinkType.LARGE, LinkFragmentLinkTypeLarge(linkType), "Large")
                RadioButtonWithLabel(linkType.value == LinkType.MEDIUM, LinkFragmentLinkTypeMedium(linkType), "Medium")
                RadioButtonWithLabel(linkType.value == LinkType.SMALL, LinkFragmentLinkTypeSmall(linkType), "Small")
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                // Selecting Primary sets primaryType to true, which makes the link below use the
                // theme's primary colour.
                RadioButtonWithLabel(primaryType.value, { primaryType.value = true }, "Primary")
                RadioButtonWithLabel(!primaryType.value, LinkFragmentPrimaryTypeOff(primaryType), "Default")
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)) {
                RadioButtonWithLabel(showArrow.value, LinkFragmentShowArrowOn(showArrow), "Arrow")
                RadioButtonWithLabel(!showArrow.value, LinkFragmentShowArrowOff(showArrow), "No arrow")
            }

            // Separates the options from the link, with default padding above and below.
            Separator(modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault))

            // Every option reaches the link through these arguments. The colour is picked here
            // from primaryType instead of being passed as a type.
            Link(
                text = "Link",
                link = "https://site.example",
                textColor = if (primaryType.value) CallinTheme.colors.primary else CallinTheme.colors.onBackground,
                enabled = enabled.value,
                modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingDefault),
                linkType = linkType.value,
                showArrow = showArrow.value
            )
        }
    }
}
