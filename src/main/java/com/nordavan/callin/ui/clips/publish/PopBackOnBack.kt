/*
 * Adapts a NavController into a () -> Unit callback and drops popBackStack's Boolean result.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.navigation.NavController

// Pops the back stack.
internal class PopBackOnBack(private val navController: NavController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}
