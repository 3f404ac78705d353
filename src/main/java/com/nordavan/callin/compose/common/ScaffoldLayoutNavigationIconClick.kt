/*
 * Adapts a nullable callback into a non-null function that does nothing when the callback is null.
 */
package com.nordavan.callin.compose.common

/**
 * Used only for ScaffoldLayout
 */
class ScaffoldLayoutNavigationIconClick(private val onNavigationIconClick: (()->Unit)?): ()->Unit {

    override fun invoke() {
        onNavigationIconClick?.invoke()
    }

}
