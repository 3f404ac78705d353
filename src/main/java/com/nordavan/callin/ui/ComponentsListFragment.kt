/*
 * Shows a scrollable, themed list of UI component names, and tapping one opens that component's
 * demo screen. The fragment only hosts a ComposeView. ComponentsListLayout builds the screen
 * inside ScaffoldLayout, and ComponentListItem draws each row as an icon, a label and an optional
 * divider. A NavController is passed down from the fragment, so the rows hold no state and each
 * tap fires one action id on the navigation graph.
 */
package com.nordavan.callin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.theme.CallinTheme

class ComponentsListFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView is the fragment's whole UI, and CallinTheme wraps the content so that
        // the colors, dimensions and typography read below come from it.
        return ComposeView(requireContext()).apply {
            setContent {
                CallinTheme {
                    // This findNavController is the View extension called on the ComposeView. It
                    // finds the controller by walking up from this view, so it works only while
                    // the view sits inside a navigation host.
                    ComponentsListLayout(navController = findNavController())
                }
            }
        }
    }
}

@Composable
internal fun ComponentsListLayout(navController: NavController) {
    ScaffoldLayout(
        title = "Components Library",
        onNavigationIconClick = { navController.popBackStack() }
    ) {
        // The vertical scroll comes before both paddings, so the scaffold insets and the extra
        // vertical padding scroll with the list instead of staying fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(it)
                .padding(vertical = CallinTheme.dimensions.paddingDefault)
        ) {
            // navigate throws IllegalArgumentException if the action id is not reachable from the
            // current destination, so each id must be defined on the components list destination
            // in the graph.
            ComponentListItem(text = "Button") {
                navController.navigate(R.id.action_componentsListFragment_to_buttonFragment)
            }

            ComponentListItem(text = "Bottom Sheet") {
                navController.navigate(R.id.action_componentsListFragment_to_bottomSheetFragment)
            }

            ComponentListItem(text = "Checkbox") {
                navController.navigate(R.id.action_componentsListFragment_to_checkboxFragment)
            }

            // The labels do not always match the destination names: "Content Switcher" opens the
            // tab layout screen, and "Notifications" opens the snackbar screen.
            ComponentListItem(text = "Content Switcher") {
                navController.navigate(R.id.action_componentsListFragment_to_tabLayoutFragment)
            }

            ComponentListItem(text = "Link") {
                navController.navigate(R.id.action_componentsListFragment_to_linkFragment)
            }
            ComponentListItem(text = "Notifications") {
                navController.navigate(R.id.action_componentsListFragment_to_snackbarFragment)
            }

            ComponentListItem(text = "Slider") {
                navController.navigate(R.id.action_componentsListFragment_to_sliderFragment)
            }

            ComponentListItem(text = "Tag") {
                navController.navigate(R.id.action_componentsListFragment_to_tagFragment)
            }

            ComponentListItem(text = "Text Input") {
                navController.navigate(R.id.action_componentsListFragment_to_textFieldFragment)
            }

            // The last row turns off its divider so that no separator appears under the final
            // item.
            ComponentListItem(
                text = "Toggle",
                showDivider = false
            ) {
                navController.navigate(R.id.action_componentsListFragment_to_toggleFragment)
            }
        }
    }
}

/**
 * The color defaults are read from CallinTheme at the call site, so they follow whatever theme
 * encloses the call. Every row in this file keeps both defaults.
 */
@Composable
private fun ComponentListItem(
    text: String,
    textColor: Color = CallinTheme.colors.onBackground,
    iconTint: Color = CallinTheme.colors.onBackground,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    return Column {
        // clickable comes before padding, so the whole padded row responds to taps and shows the
        // indication, not just the icon and the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = CallinTheme.dimensions.paddingDefault,
                    vertical = CallinTheme.dimensions.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every row uses the same drawable at a fixed 32dp size; only the label differs.
            IconWithResource(
                icon = R.drawable.ic_layers,
                modifier = Modifier.size(32.dp),
                tint = iconTint,
            )

            Text(
                text = text,
                style = CallinTheme.typography.bodyBold,
                color = textColor,
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingDefault
                ),
            )
        }

        // The separator sits outside the Row, so it is not part of the tap area. It is inset
        // horizontally to line up with the row content.
        if (showDivider) {
            Separator(
                modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingDefault)
            )
        }
    }
}
