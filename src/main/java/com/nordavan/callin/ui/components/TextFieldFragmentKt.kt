/*
 * Builds the text input screen's scaffold: its navigation icon pops the back stack, and its body
 * renders TextFieldFragmentContent with the value the scaffold passes in.
 */
@file:JvmName("TextFieldFragmentKt")

package com.nordavan.callin.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.nordavan.callin.compose.common.ScaffoldLayout

@Composable
internal fun TextFieldLayout(navController: NavController) {
    ScaffoldLayout(
            title = "Text Input",
            onNavigationIconClick = { navController.popBackStack() },
            content = { TextFieldFragmentContent(it) })
}
