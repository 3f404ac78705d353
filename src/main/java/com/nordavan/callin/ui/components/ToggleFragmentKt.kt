/*
 * Builds the toggle screen's scaffold: its navigation icon pops the back stack, and its body
 * renders ToggleFragmentContent with the value the scaffold passes in.
 */
@file:JvmName("ToggleFragmentKt")

package com.nordavan.callin.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.nordavan.callin.compose.common.ScaffoldLayout

@Composable
internal fun ToggleLayout(navController: NavController) {
    ScaffoldLayout(
            title = "Toggle",
            onNavigationIconClick = { navController.popBackStack() },
            content = { ToggleFragmentContent(it) })
}
