/*
 * Wraps the NavController as a close callback and ignores whether popBackStack popped anything.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.navigation.NavController

// Pops the back stack.
internal class PopBackOnClose(private val navController: NavController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}
