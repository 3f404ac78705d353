package com.nordavan.callin.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.nordavan.callin.compose.common.ScaffoldLayout

/**
 * Back pops this destination off the controller's stack; the popBackStack result is ignored.
 */
@Composable
private fun SliderLayout(controller: NavController) {
    ScaffoldLayout(
            title = "Slider",
            showBackButton = true,
            onBackPressed = { controller.popBackStack() },
    ) {
        SliderScreen()
    }
}
